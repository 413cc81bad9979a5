/*
 * Reloads the signed-in user's data from the server and returns the same LoginResponse shape that
 * login gives. RetrofitProvider.init must run before this class is built.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.response.LoginResponse;

import io.reactivex.Single;

public class RemoteUserRefreshDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    /** The signed-in user's data, as login answers it. */
    public Single<LoginResponse> getUserData() {
        return api.getUserData();
    }
}
