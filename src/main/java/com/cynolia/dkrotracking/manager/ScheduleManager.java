/*
 * Loads and saves schedule tasks by combining a remote schedule source with a local cache.
 * getTasks uses the stored per-date sync time to decide whether to fetch. A fetch applies deleted
 * ids, removes presences for those tasks, saves the returned tasks and records the server
 * timestamp. It then reads the local tasks with form draft state and starts a background file
 * download. Saving queues a sync record before updating the task locally, using a waiting queue
 * when the task was created on the device.
 */
package com.cynolia.dkrotracking.manager;

import android.util.Log;

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleSyncTimeDS;
import com.cynolia.dkrotracking.datasource.network.RemoteScheduleDS;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.ScheduleSyncTime;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.newchecklist.PresenceManager;
import com.cynolia.dkrotracking.schedule.TaskFormsManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

public class ScheduleManager {
    private TaskFormsManager taskFormsManager;
    private RemoteScheduleDS remoteScheduleDS;
    private LocalScheduleDS localScheduleDS;
    private QueueSyncManager syncManager;
    private LocalScheduleSyncTimeDS localScheduleSyncTimeDS;
    private TaskQueueManager taskQueueManager;

    public ScheduleManager() {
        taskFormsManager = new TaskFormsManager();
        remoteScheduleDS = new RemoteScheduleDS();
        localScheduleDS = new LocalScheduleDS();
        syncManager = new QueueSyncManager();
        localScheduleSyncTimeDS = new LocalScheduleSyncTimeDS();
        taskQueueManager = new TaskQueueManager();
    }

    /**
     * Only the local store changes here; no sync record is queued.
     */
    public Completable updateTaskId(long oldTaskId, long newTaskId) {
        return localScheduleDS.updateTaskId(oldTaskId, newTaskId);
    }

    /**
     * A date last synced 5 hours ago has updatedAt before now minus 4 hours, so a sync is due; a
     * date synced 1 hour ago is served locally.
     */
    private boolean shouldSyncTask(Date date) {
        ScheduleSyncTime syncTime = localScheduleSyncTimeDS.getSyncTimeForDate(date);
        // Should sync if there is no last timestamp or last timestamp was before 4 hours
        return syncTime == null || syncTime.getUpdatedAt().before(DateHelper.getHoursBeforeNow(4));
    }

    /**
     * Null when the date was never synced; the value is passed to the remote request as is, null
     * included.
     */
    private Date getLastSyncTimestampFor(Date date) {
        ScheduleSyncTime syncTime = localScheduleSyncTimeDS.getSyncTimeForDate(date);
        if (syncTime != null) {
            return syncTime.getUpdatedAt();
        }
        return null;
    }

    private void updateSyncTaskTime(Date date, Date updatedAt) {
        localScheduleSyncTimeDS.updateSyncTimeForDate(date, updatedAt);
    }

    /**
     * Clearing all sync times makes shouldSyncTask true for every date on the next getTasks.
     */
    public void clearCacheTime() {
        localScheduleSyncTimeDS.clearTable().subscribe();
    }

    public Single<List<ScheduleTask>> getTasks(long userId, Date date, boolean doRequest) {
        // doRequest forces a fetch even when the cached sync is recent.
        if (shouldSyncTask(date) || doRequest) {
            // The steps run strictly in order: deletions, presence removal, saving, timestamp
            // update, then the local read. A failure anywhere falls back to plain local tasks
            // without a file download.
            return remoteScheduleDS.getTasks(userId, date, getLastSyncTimestampFor(date))
                    .observeOn(Schedulers.io())
                    .flatMapCompletable(scheduleResponse ->
                            localScheduleDS
                                    .deleteIds(scheduleResponse.getDeletedTaskIds())
                                    .andThen(deleteAllPresencesForDeletedTasks(scheduleResponse.getDeletedTaskIds()))
                                    .andThen(localScheduleDS.saveTasks(scheduleResponse.getTasks()))
                                    .andThen(Completable.fromAction(() -> {
                                        // The timestamp is recorded only after the tasks are
                                        // saved, so it never runs ahead of the stored data.
                                        updateSyncTaskTime(date, scheduleResponse.getUpdateTimestamp());
                                    }))
                    )
                    .andThen(getLocalTasks(userId, date))
                    .map(tasks -> {
                        // The download runs on its own thread and does not delay the returned
                        // list.
                        downloadFiles(tasks);
                        return tasks;
                    })
                    .onErrorResumeNext(throwable -> {
                        return getLocalTasks(userId, date);
                    });
        } else {
            return localScheduleDS.getTasks(userId, date);
        }
    }

    /**
     * Unlike the no-sync branch of getTasks, this path runs each task through updateFormsWithWip.
     */
    private Single<List<ScheduleTask>> getLocalTasks(long userId, Date date) {
        return localScheduleDS
                .getTasks(userId, date)
                .flattenAsObservable(tasks -> tasks)
                .map(this::updateFormsWithWip)
                .toList();
    }

    private Completable deleteAllPresencesForDeletedTasks(List<Long> deletedTaskIds) {
        // deleteAllPresencesForTasks runs synchronously on subscription; an exception it throws
        // becomes this Completable's error.
        return Completable.create(completable -> {
            new PresenceManager().deleteAllPresencesForTasks(deletedTaskIds);
            completable.onComplete();
        });
    }

    private ScheduleTask updateFormsWithWip(ScheduleTask task) {
        taskFormsManager.checkFormsWip(task.getId(), task.getTaskForms());
        taskFormsManager.checkGridFormsWip(task.getId(), task.getTaskGridForms());
        return task;
    }

    private void downloadFiles(List<ScheduleTask> tasks) {
        // A new single-thread executor is created on every call.
        Executors.newSingleThreadExecutor().execute(() -> {
            Observable.fromIterable(tasks)
                .flatMap(task -> Observable.fromIterable(task.getFiles())
                    .filter(file -> file.getMimeType() == null || file.getMimeType().isEmpty())
                    .flatMap(file -> remoteScheduleDS.downloadFile(file.getTaskFileId()))
                    .flatMap(remoteTaskFile -> {
                        // Only files without a mime type are downloaded. The result is matched
                        // back via indexOf, which relies on File equality. A match copies content,
                        // mime type and name into the task's file and saves the whole task; no
                        // match passes the task through unsaved.
                        int indexFile = task.getFiles().indexOf(remoteTaskFile);
                        if (indexFile >= 0) {
                            File localFile = task.getFiles().get(indexFile);
                            localFile.setFileBase64(remoteTaskFile.getFileBase64());
                            localFile.setMimeType(remoteTaskFile.getMimeType());
                            localFile.setName(remoteTaskFile.getName());
                            return localScheduleDS.updateTask(task).andThen(Observable.just(task));
                        }
                        return Observable.just(task);
                    })
                    .map(t -> {
                        // After saving, every file's base64 is emptied on the same task objects
                        // the caller of getTasks received, so the content remains only in storage.
                        for (File file : t.getFiles()) {
                            file.setFileBase64("");
                        }
                        return t;
                    })
                ).ignoreElements().onErrorComplete(throwable -> {
                Log.d("error file", throwable.getMessage());
                return true;
            }).subscribe();
        });
    }

    public Completable saveTask(ScheduleTask task) {
        // Tasks created on the device go to the waiting queue keyed by task id, and others go
        // straight to the sync queue. On both paths, the local update happens only after queuing
        // succeeds.
        if (task.isCreatedOnDevice()) {
            return taskQueueManager.addToWaitingQueue(task.getId(), SyncDataCreator.createSyncDataFrom(task))
                    .andThen(localScheduleDS.updateTask(task));
        }
        return syncManager.saveSyncData(SyncDataCreator.createSyncDataFrom(task))
                .ignoreElements()
                .andThen(localScheduleDS.updateTask(task));
    }

    /**
     * Reads the stored task, so in-memory changes that were never saved are not considered.
     */
    public Single<Boolean> canCompleteTask(long taskId) {
        return localScheduleDS.getTaskById(taskId)
                .map(ScheduleTask::areAllRequiredFormsAnswered);
    }

    public Single<Boolean> hasDraftPending(long taskId) {
        return Single.create(singleEmitter -> {
            singleEmitter.onSuccess(false);
        });
    }

    /**
     * For status 100, completedAt is set to now before the status is set; other statuses leave
     * completedAt as it was.
     */
    public void setTaskStatus(ScheduleTask task, Integer status) {
        // 100 is the completed status
        if (status == 100) {
            task.setCompletedAt(new Date());
            task.setStatus(status);
        } else {
            task.setStatus(status);
        }
    }
}
