/*
 * Pairs a view interface for an alert list, which takes lists of AlertUiModel and has empty-view
 * and hide-load-more hooks, with a presenter whose only added action is loadMore.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.ui.AlertUiModel;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface AlertsContract {

    interface View extends BaseView {
        void showAlerts(List<AlertUiModel> alerts);

        void addAlerts(List<AlertUiModel> alerts);

        void showEmptyView();

        void hideLoadMore();
    }

    interface Presenter extends BasePresenter {

        void loadMore();
    }
}
