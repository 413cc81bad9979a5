/*
 * Asks the app API for address suggestions that match a typed query. The server's list comes back
 * as a single Single emission, and RetrofitProvider.init must run before this class is built.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;
import com.cynolia.dkrotracking.model.AddressSuggestion;

import java.util.List;

import io.reactivex.Single;

public class RemoteAddressDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    public Single<List<AddressSuggestion>> findAddress(String query) {
        return api.findAddress(query);
    }
}
