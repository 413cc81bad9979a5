/*
 * Reports whether the device has a network that is up, using the system connectivity service.
 */
package com.cynolia.dkrotracking.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Having no active network yields null, and that counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
