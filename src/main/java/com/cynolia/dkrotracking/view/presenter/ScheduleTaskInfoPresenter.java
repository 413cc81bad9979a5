/*
 * Handles check-in for one schedule task. `setTask` stores the task and sets the check-in control.
 * `markLocation` flips the task's in state, then queues a sync event built from the task and the
 * last known GPS location. It then saves the task locally and refreshes the control. `subscribe`
 * must run before `markLocation`, and `setTask` before either action.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.cynolia.dkrotracking.view.contract.ScheduleTaskInfoContract;

import io.reactivex.disposables.CompositeDisposable;

public class ScheduleTaskInfoPresenter implements ScheduleTaskInfoContract.Presenter {

    private ScheduleTaskInfoContract.View view;
    private ScheduleTask scheduleTask;
    private CompositeDisposable disposables;
    private QueueSyncManager syncManager;
    private LocalScheduleDS localScheduleDS;

    public ScheduleTaskInfoPresenter(ScheduleTaskInfoContract.View view) {
        this.view = view;
        this.syncManager = new QueueSyncManager();
        this.localScheduleDS = new LocalScheduleDS();
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void setTask(ScheduleTask task) {
        this.scheduleTask = task;
        resolveLocation();
    }

    @Override
    public void markLocation() {
        // The flip happens before the sync data is built, so the queued event and the local save
        // both carry the new state.
        markLocationToTask();
        disposables.add( syncManager.saveSyncData(SyncDataCreator.createSyncDataToCheckinCheckoutEvent(scheduleTask, GPSWatcher.getPreviousBestLocation()))
                .flatMapCompletable((syncData) -> localScheduleDS.updateTask(scheduleTask))
                .subscribe(() -> {
                            resolveLocation();
                        }, (e) -> {
                            view.showLocationError();
                        })
        );
    }

    private void resolveLocation() {
        resolveCheckinCheckoutView();
    }

    private void resolveCheckinCheckoutView() {
        // Checked-in or completed tasks hide the control; only a task that is not in and has no
        // completion time shows the check-in label. For example, `isIn` false with no completion
        // time shows it, and after `markLocation` sets `isIn` to true it is hidden.
        if (scheduleTask.isIn() || scheduleTask.getCompletedAt() != null) {
            view.hideCheckinCheckout();
        } else {
            view.showCheckinCheckout(R.string.checkin);
        }
    }

    private void markLocationToTask(){
        scheduleTask.setIn(!scheduleTask.isIn());
    }
}
