/*
 * Pairs a view that shows a TaskFormUI list and an error message and can close with a presenter
 * that adds nothing to BasePresenter.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.schedule.TaskFormUI;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface FormsContract {

    interface View extends BaseView {

        void setForms(List<TaskFormUI> forms);

        void showErrorMessage(String message);

        void close();
    }

    interface Presenter extends BasePresenter {
    }

}
