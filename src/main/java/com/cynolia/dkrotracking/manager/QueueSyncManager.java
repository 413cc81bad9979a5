/*
 * Wraps a local store of pending sync records and a remote endpoint that receives them as JSON.
 * Records are saved locally, read back through getDataToSync, sent with sendSyncData, and removed
 * by string id through deleteSynchronizedData.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalSyncDataDS;
import com.cynolia.dkrotracking.datasource.network.RemoteQueueSyncDS;
import com.cynolia.dkrotracking.model.SyncData;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class QueueSyncManager {
    RemoteQueueSyncDS remoteQueueSyncDS;
    LocalSyncDataDS localSyncDataDS;

    public QueueSyncManager() {
        this.remoteQueueSyncDS = new RemoteQueueSyncDS();
        this.localSyncDataDS = new LocalSyncDataDS();
    }

    public Observable<SyncData> sendSyncData(SyncData syncData) {
        return remoteQueueSyncDS.sendJson(syncData);
    }

    public Observable<String> saveSyncData(SyncData syncData) {
        return localSyncDataDS.saveSyncData(syncData);
    }

    public Observable<SyncData> getDataToSync() {
        return localSyncDataDS.getDataToSync();
    }

    public Completable deleteSynchronizedData(String id) {
        return localSyncDataDS.deleteSynchronizedData(id);
    }

    public boolean hasDataToSync() {
        return localSyncDataDS.hasDataToSync();
    }

    public void setTokenToNull(SyncData syncData) {
        // The token is cleared by the record's user id, so it applies to every local record of
        // that user. The update is subscribed here without reporting completion.
        localSyncDataDS.updateTokenWhereUserId(syncData.getUserId(), null).subscribe();
    }
}
