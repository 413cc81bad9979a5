/*
 * Keeps a private SharedPreferences file that records when the out-of-date dialog was last shown
 * and for which build version, and reads both values back. saveDisplayedDialog stores the current
 * time in epoch milliseconds along with the version. clear writes zeros instead of removing the
 * keys, so reads after clear return the same values as when nothing was ever saved.
 */
package com.cynolia.dkrotracking.helper.outofdate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class AppVersionDialogPreferences {

    private static final String USER_PREFERENCES_FILE = "outofdatepreferences";

    private static final String DIALOG_DISPLAYED_DATE_KEY = "dialogDisplayedDateKey";
    private static final String DIALOG_DISPLAYED_VERSION_KEY = "dialogDisplayedVersionKey";

    public static void saveDisplayedDialog(Context context, int buildVersionCode){

        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);

        SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();

        preferenceEditor.putLong(DIALOG_DISPLAYED_DATE_KEY, new Date().getTime());
        preferenceEditor.putInt(DIALOG_DISPLAYED_VERSION_KEY, buildVersionCode);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in the same process see the new values.
        preferenceEditor.apply();

    }

    public static Date getDateWhenDialogDisplayed(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);

        // Defaults to 0 when nothing is saved, which gives the epoch date, so the elapsed-days
        // check sees a very large gap and passes.
        long millisSinceDialogDisplayed =  sharedPreferences.getLong(DIALOG_DISPLAYED_DATE_KEY, 0L);

        Date dateWhenDialogDisplayed= new Date(millisSinceDialogDisplayed);

        return dateWhenDialogDisplayed;
    }

    public static int getVersionWhenDialogDisplayed(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);

        // Returns 0 when the value was never saved or has been cleared.
        return sharedPreferences.getInt(DIALOG_DISPLAYED_VERSION_KEY, 0);
    }

    public static void clear(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);

        SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();

        preferenceEditor.putLong(DIALOG_DISPLAYED_DATE_KEY, 0L);
        preferenceEditor.putInt(DIALOG_DISPLAYED_VERSION_KEY, 0);

        preferenceEditor.apply();

    }

}
