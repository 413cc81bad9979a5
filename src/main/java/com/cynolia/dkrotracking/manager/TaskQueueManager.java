/*
 * Keeps sync payloads that wait on a task id. addToWaitingQueue stores a SyncData as Gson JSON
 * under a task id. changeQueues moves every payload stored under an old id into the sync queue
 * with the new id written in, then removes the old entries.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.TaskQueueDS;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.TaskQueueData;

import io.reactivex.Completable;

import org.json.JSONObject;

public class TaskQueueManager {
    TaskQueueDS taskQueueDS = new TaskQueueDS();
    QueueSyncManager queueSyncManager = new QueueSyncManager();

    /**
     * For each stored entry, it parses the SyncData and then its inner JSON and sets "taskId" to
     * newId, so {"taskId":5} with newId 42 becomes {"taskId":42}. The delete is deferred, so it
     * runs only after all entries are queued. If any step fails, the old entries remain.
     */
    public Completable changeQueues(long oldId, long newId) {

        return taskQueueDS.findDataByTaskId(oldId)
                .map(taskQueue -> JsonHelper.gsonNewInstance().fromJson(taskQueue.getSyncData(), SyncData.class))
                .map(syncData -> {
                    JSONObject object = new JSONObject(syncData.getJson());
                    object.put("taskId", newId);
                    syncData.setJson(object.toString());
                    return syncData;
                })
                .flatMap(syncData -> queueSyncManager.saveSyncData(syncData))
                .ignoreElements()
                .andThen(Completable.defer(() -> taskQueueDS.deleteByTaskId(oldId)));
    }

    public Completable addToWaitingQueue(long taskId, SyncData syncData) {
        TaskQueueData taskQueueData = new TaskQueueData();
        taskQueueData.setSyncData(JsonHelper.gsonNewInstance().toJson(syncData));
        taskQueueData.setTaskId(taskId);
        return taskQueueDS.addData(taskQueueData);
    }
}
