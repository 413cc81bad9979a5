package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.Date;
import java.util.List;

/**
 * Schedule contract that lists the tasks of one user on one day.
 */
public interface ScheduleContract {

    interface View extends BaseView {

        void updateView(List<ScheduleTask> tasksForDay);

        void hideEmptyView();

        void showEmptyViewWithMessage(String message);
    }

    interface Presenter extends BasePresenter {

        /**
         * The fromNet flag is passed through as given with the user and date.
         */
        void loadScheduleForUserAtDate(long userId, Date date, boolean fromNet);
    }

}
