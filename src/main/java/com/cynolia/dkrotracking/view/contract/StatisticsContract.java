/*
 * Connects a statistics view, which is updated from a StatisticUiModel and can reload a profile
 * image, with a presenter. The presenter requests or refreshes statistics by user id and returns a
 * FormLog list.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.FormLog;
import com.cynolia.dkrotracking.model.ui.StatisticUiModel;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface StatisticsContract {

    interface View extends BaseView {

        void updateStatistics(StatisticUiModel statisticUiModel);

        void reloadProfileImage();

        /**
         * The default body does nothing, so only views that show the pending count need to
         * override it.
         */
        default void updateFormLogCount(int pendingLogs) {
            // Optional by default
        }
    }

    interface Presenter extends BasePresenter {

        void requestStatistics(long userId);

        void refreshStatistics(long userId);

        void updateProfileImage(String base64Image);

        void updateFormLogCount();

        List<FormLog> getAllFormLogs();
    }

}
