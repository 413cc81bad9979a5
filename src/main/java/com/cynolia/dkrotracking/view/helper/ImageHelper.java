package com.cynolia.dkrotracking.view.helper;

import com.cynolia.dkrotracking.datasource.network.RetrofitProvider;

/**
 * URLs of the images the API serves.
 */
public class ImageHelper {

    /**
     * The user's profile picture, under the same base URL as the API calls; RetrofitProvider must
     * have been initialised.
     */
    public static String getProfileUrlForId(long userId) {
        // Retrofit requires its base URL to end in '/', so the path is appended without one.
        return RetrofitProvider.get().baseUrl() + "profileimage/" + userId;
    }
}
