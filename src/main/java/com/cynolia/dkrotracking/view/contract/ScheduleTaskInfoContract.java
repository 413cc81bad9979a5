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
         * The status decides which check-in or check-out state the view shows.
         */
        void showCheckinCheckout(int status);

        void hideCheckinCheckout();

        void showLocationError();
    }

    interface Presenter extends BasePresenter {

        void setTask(ScheduleTask task);

        void markLocation();
    }

}
