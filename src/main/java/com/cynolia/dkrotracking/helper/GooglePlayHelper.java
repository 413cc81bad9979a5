package com.cynolia.dkrotracking.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GooglePlayHelper {

    /**
     * Opens this app's Play Store page, in the browser when no store app handles market links.
     */
    public static void startGooglePlay(Context context) {
        String packageName = context.getPackageName();
        try {
            // Throws ActivityNotFoundException when nothing handles market: links.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The same page on the web.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
