/*
 * Loads the user's alerts in pages and pushes them to the alerts screen. `subscribe` fetches the
 * first page and stores the raw alerts in `alertsLoaded`. `loadMore` then asks for the page after
 * the timestamp of the last stored alert and appends it to the same list. Each stream converts the
 * raw alerts for display and turns any failure into an empty list, so the view always gets a final
 * result after its error message. `subscribe` must run before `loadMore`, because paging reads the
 * last element of `alertsLoaded`.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.manager.AlertsManager;
import com.cynolia.dkrotracking.model.Alert;
import com.cynolia.dkrotracking.model.converter.AlertConverter;
import com.cynolia.dkrotracking.view.contract.AlertsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AlertsPresenter implements AlertsContract.Presenter{

    AlertsManager alertsManager;
    AlertsContract.View view;
    /**
     * Raw alerts the paging cursor is taken from; null until the first page arrives, and later
     * pages are appended in place.
     */
    List<Alert> alertsLoaded;
    CompositeDisposable disposables;

    public AlertsPresenter(AlertsContract.View alertsView) {
        alertsManager = new AlertsManager();
        disposables = new CompositeDisposable();
        this.view = alertsView;
    }

    @Override
    public void subscribe() {
        // A fresh container is needed because a disposed `CompositeDisposable` immediately
        // disposes anything added to it, so a subscribe after unsubscribe would otherwise start
        // nothing.
        disposables = new CompositeDisposable();

        disposables.add(
                alertsManager.requestAlerts()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map((rawAlerts) -> {
                            // The map runs after `observeOn`, so this field is written on the main
                            // thread, the same thread `loadMore` reads it on.
                            alertsLoaded = rawAlerts;
                            return AlertConverter.convertFromAlert(rawAlerts);
                        })
                        .doOnSubscribe((disposable) -> view.showLoading())
                        .doOnError((throwable) -> {
                            view.hideLoading();
                            // Because `onErrorReturnItem` follows, the subscriber still receives
                            // an empty list after this, so a failed load ends with the error
                            // message and then the empty view.
                            view.showErrorMessage("Não foi possível recuperar seus alertas");
                        })
                        .onErrorReturnItem(new ArrayList<>())
                        .subscribe((alerts) -> {
                            view.hideLoading();
                            if (alerts.size() > 0) {
                                view.showAlerts(alerts);
                            } else {
                                view.showEmptyView();
                            }
                        })
        );
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void loadMore() {
        // Uses the container created by `subscribe`; calling this after `unsubscribe` would
        // dispose the request at once.
        disposables.add(
                alertsManager.loadMore(getTimestampFromLastAlert())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map((alerts) -> {
                            // Appends to the list kept by `subscribe`, so the next call pages from
                            // the newest last element.
                            alertsLoaded.addAll(alerts);
                            return AlertConverter.convertFromAlert(alerts);
                        })
                        .doOnSubscribe((disposable) -> view.showLoading())
                        .doOnError((throwable) -> {
                            view.hideLoading();
                            view.showErrorMessage("Não foi possível recuperar seus alertas");
                        })
                        .onErrorReturnItem(new ArrayList<>())
                        .subscribe((alerts) -> {
                            view.hideLoading();
                            if (alerts.size() > 0) {
                                view.addAlerts(alerts);
                            } else {
                                // An empty page, or a failed one turned into an empty list, hides
                                // the load-more control.
                                view.hideLoadMore();
                            }
                        })
        );
    }

    /**
     * Formats the last loaded alert's timestamp as day/month/four-digit year and 24-hour time for
     * use as the paging cursor; throws if `alertsLoaded` is null or empty.
     */
    private String getTimestampFromLastAlert() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return sdf.format(alertsLoaded.get(alertsLoaded.size() -1 ).getTimestamp());
    }
}
