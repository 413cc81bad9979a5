/*
 * View contract: show and hide a loading indicator, display an error message, and expose a
 * Context.
 */
package com.cynolia.dkrotracking.view;

import android.content.Context;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showErrorMessage(String messagem);

    Context getContext();
}
