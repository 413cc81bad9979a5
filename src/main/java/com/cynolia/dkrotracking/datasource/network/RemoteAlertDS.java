package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.AlertDS;
import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.Alert;

import java.util.List;

import io.reactivex.Observable;

public class RemoteAlertDS implements AlertDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    /** The page of alerts older than date ("dd/MM/yyyy HH:mm:ss"); empty at the end. */
    @Override
    public Observable<List<Alert>> loadAlerts(String date) {
        // A null date gives the newest page, the same as getAlerts().
        return api.getAlerts(date);
    }

    /** Alerts are only read from the server. */
    @Override
    public Observable<List<Alert>> saveAlerts(List<Alert> data) {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public Observable<List<Alert>> getAlerts() {
        // The null query is omitted from the URL, so this is always the first page.
        return api.getAlerts(null);
    }
}
