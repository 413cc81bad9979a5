package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.datasource.network.APIService.SyncAPIMethods;
import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.response.CreateTaskResponse;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemoteQueueSyncDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    /**
     * Posts the row's JSON with the row's token and emits the row once the server took it; a
     * created task's answer (its server id) is put in the row's response.
     */
    public Observable<SyncData> sendJson(SyncData syncData) {
        // The row's stored JSON is sent as it is; Gson does not serialize it again.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), syncData.getJson());
        // A null row token lets the interceptor fall back to the signed-in user's token.
        return api.sync(syncData.getUserToken(), syncData.getMethod(), syncData.getGuid(), body)
                .map(response -> {
                    // Only a created task's answer is parsed. string() consumes the body, so it
                    // can be read only once.
                    if (SyncAPIMethods.CREATE_TASK_SYNC.equals(syncData.getMethod())) {
                        syncData.setResponse(JsonHelper.gsonNewInstance().fromJson(response.string(), CreateTaskResponse.class));
                    }
                    // The same row object is filled in and emitted.
                    return syncData;
                });
    }
}
