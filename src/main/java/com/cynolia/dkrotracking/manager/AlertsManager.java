/*
 * Fetches alerts from the remote data source: requestAlerts gets the first list, and loadMore
 * passes a search date to get a further batch.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.AlertDS;
import com.cynolia.dkrotracking.datasource.database.LocalAlertsDS;
import com.cynolia.dkrotracking.datasource.network.RemoteAlertDS;
import com.cynolia.dkrotracking.model.Alert;

import io.reactivex.Observable;

import java.util.List;

public class AlertsManager {
    private AlertDS remoteAlertDS = new RemoteAlertDS();
    private AlertDS localAlertDS = new LocalAlertsDS();

    public Observable<List<Alert>> requestAlerts() {
        return remoteAlertDS.getAlerts();
    }

    /**
     * searchDate is passed to the remote source unchanged.
     */
    public Observable<List<Alert>> loadMore(String searchDate) {
        return remoteAlertDS.loadAlerts(searchDate);
    }
}
