/*
 * Uploads a new profile photo as a one-entry JSON object, {"image": <base64>}, which the Gson
 * converter produces from the map. RetrofitProvider.init must run before this class is built.
 */
package com.cynolia.dkrotracking.datasource.network;

import com.cynolia.dkrotracking.datasource.network.APIService.AppAPIService;

import java.util.Collections;

import io.reactivex.Completable;

public class RemoteProfileDS {

    private final AppAPIService api = RetrofitProvider.get().create(AppAPIService.class);

    /** Sends the new profile photo, a base64 JPEG. */
    public Completable uploadProfileImage(String base64Image) {
        return api.uploadProfileImage(Collections.singletonMap("image", base64Image));
    }
}
