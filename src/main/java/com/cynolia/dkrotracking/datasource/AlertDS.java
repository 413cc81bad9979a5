/*
 * Defines an alert source: fetch alerts for a date string, persist a list of alerts, and read back
 * all stored alerts.
 */
package com.cynolia.dkrotracking.datasource;

import com.cynolia.dkrotracking.model.Alert;

import io.reactivex.Observable;

import java.util.List;

public interface AlertDS {

    Observable<List<Alert>> loadAlerts(String date);
    Observable<List<Alert>> saveAlerts(List<Alert> data);
    Observable<List<Alert>> getAlerts();

}
