/*
 * Runs as a foreground service that drains the local sync queue: each record with a token is sent,
 * task-creation results update local task ids, and the record is then deleted by guid. A failed
 * send is recorded and dropped from the stream, so the remaining records still go out. The service
 * stops itself when the stream completes or fails.
 */
package com.cynolia.dkrotracking.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.cynolia.dkrotracking.datasource.database.FormLogDataSource;
import com.cynolia.dkrotracking.datasource.network.APIService.SyncAPIMethods;
import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.ScheduleManager;
import com.cynolia.dkrotracking.manager.TaskQueueManager;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.response.CreateTaskResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QueueSyncService extends Service {

    QueueSyncManager manager;

    public QueueSyncService() {
    }

    /**
     * Starts it as a foreground service, which is why onCreate calls startForeground right away.
     */
    public static void start(Context c) {
        ContextCompat.startForegroundService(c, new Intent(c, QueueSyncService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new QueueSyncManager();
        TaskQueueManager taskQueueManager = new TaskQueueManager();
        ScheduleManager scheduleManager = new ScheduleManager();

        final Notification notification = AndroidHelper.buildForegroundNotification(this);
        startForeground(1, notification);

        // Stopping here does not return, so the queue read below still runs.
        if (!manager.hasDataToSync()) {
            stopSelf();
        }
        // Per record: send, then post-process task creation, then delete locally; a record whose
        // send or post-processing fails is not deleted and stays queued.
        manager.getDataToSync()
                .filter(syncData -> syncData.getUserToken() != null)
                .flatMap(data -> manager.sendSyncData(data)
                        .doOnError((throwable -> {
                            // A 401 clears the record's token, so the token filter skips it on
                            // later runs.
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401)
                                manager.setTokenToNull(data);
                            // On 400 the server names the record it can't take by its guid, in the
                            // response body, and the record is dropped.
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400)
                                manager.deleteSynchronizedData(((HttpException) throwable).response().errorBody().string()).subscribe();
                        }))
                        .doOnError(FirebaseCrashlytics.getInstance()::recordException)
                        .doOnComplete(() -> {
                            // Successful sends whose method is listed in methodsToLog are also
                            // written to the form log.
                            if (SyncAPIMethods.methodsToLog.contains(data.getMethod())) {
                                new FormLogDataSource().addFormToLog(data);
                            }
                        })
                        .onErrorResumeNext(Observable.empty()))
                .flatMap(data -> {
                    // For task creation the server id replaces the client task id in the task
                    // queues and then in the schedule; if either step fails, the record is not
                    // deleted.
                    if (data.getMethod().equals("createtasksync")) {
                        CreateTaskResponse response = (CreateTaskResponse) data.getResponse();
                        return taskQueueManager.changeQueues(response.getClientTaskId(), response.getServerTaskId())
                                .andThen(scheduleManager.updateTaskId(response.getClientTaskId(), response.getServerTaskId()))
                                .andThen(Observable.just(data))
                                .doOnError(FirebaseCrashlytics.getInstance()::recordException)
                                .onErrorResumeNext(Observable.empty());

                    }
                    // Records of any other method go straight on to deletion.
                    return Observable.just(data);
                })
                .map(SyncData::getGuid)
                .flatMap(guid -> manager.deleteSynchronizedData(guid)
                        .andThen(Observable.just(guid)))
                .doOnError(FirebaseCrashlytics.getInstance()::recordException)
                .doOnError((throwable -> Log.d("Queue", throwable.getMessage())))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String guid) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Records the error; for a 400 it deletes the record whose guid is taken
                        // from the response body, then stops the service.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            if (exception.code() == 400)
                                manager.deleteSynchronizedData((String) exception.response().body()).subscribe();
                        }
                        stopSelf();
                    }

                    @Override
                    public void onComplete() {
                        // Completion means every record was handled, so the service stops.
                        stopSelf();
                    }
                });
    }
}
