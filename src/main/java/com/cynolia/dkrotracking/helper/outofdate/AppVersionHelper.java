/*
 * Decides whether to show the out-of-date dialog and records each showing. It shows when the
 * session's build version is above a fixed threshold and either more than ten whole days have
 * passed since the last showing or the stored version differs from the session's. The record is
 * saved before the callback runs.
 */
package com.cynolia.dkrotracking.helper.outofdate;

import android.content.Context;

import com.cynolia.dkrotracking.helper.SessionHelper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AppVersionHelper {

    private static int MAX_DAYS_DIALOG_DISPLAYED = 10;

    public static void showOutOfDateDialogIfNeeded(Context context, Callback callback){

        // Example: shown 3 days ago for version 1090 with the session still on 1090: the day check
        // is false and the versions match, so nothing shows. If the session moves to 1091, it
        // shows again.
        boolean shouldDisplayOutOfDateDialog = currentVersionIsOutOfDate() && (dialogNotDisplayedLessThanTenDays(context) || notDisplayedForThisVersion(context));

        if (shouldDisplayOutOfDateDialog){

            saveDisplayedDialog(context);

            callback.showOutOfDateDialog();

        }

    }

    private static void saveDisplayedDialog(Context context) {
        AppVersionDialogPreferences.saveDisplayedDialog(context, SessionHelper.getCurrentBuildVersion());

    }

    public static boolean currentVersionIsOutOfDate(){
        // The installed version code is compared against the current build version from the session
        return 1084 < SessionHelper.getCurrentBuildVersion();
    }

    private static boolean notDisplayedForThisVersion(Context context){

        int currentBuildVersion = SessionHelper.getCurrentBuildVersion();
        int versionWhenDisplayed = AppVersionDialogPreferences.getVersionWhenDialogDisplayed(context);

        return versionWhenDisplayed != currentBuildVersion;

    }

    private static boolean dialogNotDisplayedLessThanTenDays(Context context) {

        Date dateWhenDisplayed = AppVersionDialogPreferences.getDateWhenDialogDisplayed(context);

        long dateNowMillis = new Date().getTime();

        long millisSinceDialogDisplayed = dateNowMillis - dateWhenDisplayed.getTime();

        // The conversion truncates, so 10 days and 23 hours counts as 10 and fails the
        // greater-than-10 test.
        long daysSinceDialogDisplayed = TimeUnit.DAYS.convert(millisSinceDialogDisplayed, TimeUnit.MILLISECONDS);

        return daysSinceDialogDisplayed > MAX_DAYS_DIALOG_DISPLAYED;

    }

    public interface Callback{

        void showOutOfDateDialog();

    }

}
