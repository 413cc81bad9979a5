package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

/**
 * Task detail contract covering check-in and check-out by location.
 */
public interface ScheduleTaskInfoContract {

    interface View extends BaseView {

        /**
         * Shows the check-in or check-out button with the given string resource as its text.
         */
        void showCheckinCheckout(int textResId);

        void hideCheckinCheckout();

        void showLocationError();
    }

    interface Presenter extends BasePresenter {

        void setTask(ScheduleTask task);

        void markLocation();
    }

}
