/*
 * Time-tracking contract. The view switches between enter and exit mark states and between journey
 * start and end states, shows hours as text and as a TimeTrackViewItem list, and starts a location
 * service. The presenter only marks time from an int flag.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.ui.TimeTrackViewItem;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface TimeTrackingContract {

    interface View extends BaseView {

        void applyEnterMarkState();

        void applyExitMarkState();

        void setActivityHours(String activityHours);

        void updateHoursList(List<TimeTrackViewItem> items);

        void applyJourneyStartState();

        void applyJourneyEndState();

        void startTrackingLocationService();
    }

    interface Presenter extends BasePresenter {

        void markTime(int flag);
    }
}
