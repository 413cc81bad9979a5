/*
 * Sends the login request through the shared Retrofit client and returns the server's
 * LoginResponse unchanged. RetrofitProvider.init must have run before this class is built, because
 * the API field is created at construction.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.AuthenticationDS;
import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.User;
import com.cynolia.dkrotracking.model.response.LoginResponse;

import io.reactivex.Observable;

public class NetworkAuthenticationDS implements AuthenticationDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    @Override
    public Observable<LoginResponse> login(User user) {
        return api.login(user);
    }
}
