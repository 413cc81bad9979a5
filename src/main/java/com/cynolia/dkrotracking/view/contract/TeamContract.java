/*
 * Pairs a view that is updated with a Team and can hide an error message with a presenter that
 * adds nothing.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.Team;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

public interface TeamContract {

    interface View extends BaseView {

        void updateView(Team team);

        void hideErrorMessage();
    }

    interface Presenter extends BasePresenter {

    }
}
