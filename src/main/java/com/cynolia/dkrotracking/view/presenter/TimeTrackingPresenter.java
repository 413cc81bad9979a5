/*
 * Runs the time-clock screen. It records marks of a given type, keeps a ticking worked-time label,
 * shows the current state, and lists the journey's time pairs. subscribe creates the composite
 * once per live subscription, checks tracking, applies the last state, starts a 500 ms poll of the
 * work-log sum, and builds the hours list. markTime repeats the tracking check, state and list
 * after a mark is stored. Every helper adds to disposables, so subscribe must have run first.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.constant.TimeTrackingType;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.model.TimeTrack;
import com.cynolia.dkrotracking.model.ui.TimeTrackViewItem;
import com.cynolia.dkrotracking.view.contract.TimeTrackingContract;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class TimeTrackingPresenter implements TimeTrackingContract.Presenter {

    private TimeTrackingContract.View view;
    private TimeTrackingManager manager;
    private CompositeDisposable disposables;

    public TimeTrackingPresenter(TimeTrackingContract.View view) {
        this.view = view;
        manager = new TimeTrackingManager();
    }

    /**
     * The three refreshes sit inside the source that andThen subscribes once manager.markTime
     * completes, so they do not run if marking fails.
     */
    @Override
    public void markTime(int typeIndex) {
        disposables.add(manager.markTime(typeIndex)
            .andThen((CompletableSource) observer -> {
                checkTrackingTime();
                checkState();
                updateWorklog();
            })
            .subscribe());
    }

    private void checkTrackingTime() {
        disposables.add(manager.isTrackingTime()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((trackingTime, throwable) -> {
            // Boolean.TRUE.equals is false for null, so a false result, or an error where
            // trackingTime arrives as null, does nothing; only true starts the location service.
            if (Boolean.TRUE.equals(trackingTime)) {
               view.startTrackingLocationService();
            }
        }));
    }

    @Override
    public void subscribe() {
        // hasSubscription is true while a live composite exists, so a second subscribe returns
        // early and does not start a second poll. After unsubscribe disposes the composite, the
        // next subscribe builds a new one.
        if (!hasSubscription()) {
            disposables = new CompositeDisposable();
        } else {
            return;
        }

        checkTrackingTime();

        checkState();

        // Each tick asks the manager for the current work-log sum, so the hours label refreshes
        // twice a second until the composite is disposed.
        disposables.add(Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle(tick -> manager.getWorkLogSum())
            .doOnNext(timeInMilis -> {
                view.setActivityHours(DateHelper.formatLongAsHourWithSeconds(timeInMilis));
            })
            .subscribe());

        updateWorklog();
    }

    private void updateWorklog() {
        // The journey log is flattened and regrouped into consecutive pairs. Four tracks t0 to t3
        // give (t0, t1) and (t2, t3). Three tracks give (t0, t1) and an item with only t2's
        // timestamp. toList gathers every item into one list for the view.
        disposables.add(manager.getJourneyWorkLog().toObservable()
            .flatMapIterable(timeTracks -> timeTracks)
            .buffer(2)
            .map(timeTracks -> {
                if (timeTracks.size() > 1) {
                    TimeTrack start = timeTracks.get(0);
                    TimeTrack end = timeTracks.get(1);
                    return new TimeTrackViewItem(start.getTimestamp(), end.getTimestamp());
                } else {
                    return new TimeTrackViewItem(timeTracks.get(0).getTimestamp());
                }
            })
            .toList()
            .subscribe(trackings -> {
                view.updateHoursList(trackings);
            }));
    }

    private boolean hasSubscription() {
        // A composite that is null or already disposed counts as no subscription.
        return disposables == null ? false : !disposables.isDisposed();
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private void checkState() {
        disposables.add(manager.getLastState().subscribe(state -> {
            // The state is matched against four TimeTrackingType constants; any other value leaves
            // the view unchanged.
            switch (state) {
                case TimeTrackingType.JOURNEY_START:
                    view.applyJourneyStartState();
                    break;
                case TimeTrackingType.ENTER_MARK:
                    view.applyEnterMarkState();
                    break;
                case TimeTrackingType.EXIT_MARK:
                    view.applyExitMarkState();
                    break;
                case TimeTrackingType.JOURNEY_END:
                    view.applyJourneyEndState();
                    break;
            }
        }));
    }
}
