/*
 * Holds small static Android utilities: the ongoing notification for foreground services, opening
 * the soft keyboard on a view, and a one-shot vibration. Each method works only through the
 * Context or Activity passed in and keeps no state.
 */
package com.cynolia.dkrotracking.helper;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationCompat;

import com.cynolia.dkrotracking.R;

public class AndroidHelper {

    /**
     * The notification the foreground services show, on the low-importance "att_dkro_id" channel
     * that TrackingApp creates.
     */
    public static Notification buildForegroundNotification(Context context) {
        // setOngoing keeps the user from swiping the notification away. PRIORITY_LOW applies on
        // releases without channels; on newer ones the channel's importance decides.
        return new NotificationCompat.Builder(context, "att_dkro_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
    }

    public static void openKeyboardWithFocus(Activity activity, View view) {
        // The view takes focus first, because showSoftInput opens the keyboard only for the view
        // that has input focus.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void vibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later use a one-shot VibrationEffect at the default strength, while older
        // releases fall back to vibrate(long) for the same duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
