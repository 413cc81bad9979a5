/*
 * Two-call presenter contract, subscribe and unsubscribe, with no behavior defined here.
 */
package com.cynolia.dkrotracking.view;

public interface BasePresenter {
    void subscribe();

    void unsubscribe();
}
