/*
 * When a shift alarm fires, decides whether to remind the user to clock in or out and posts a
 * notification that opens HomeActivity on the time-tracking route. It reads whether time is being
 * tracked, then fetches the day config again rather than reading the intent's extras. While
 * tracking, the reference is the shift end; otherwise it is the shift start. A notification is
 * posted when the current time is at most ten minutes past that reference.
 */
package com.cynolia.dkrotracking.view.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.manager.WorkShiftManager;
import com.cynolia.dkrotracking.model.DayConfig;
import com.cynolia.dkrotracking.model.WorkShift;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ShiftNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TimeTrackingManager timeTrackingManager = new TimeTrackingManager();
        timeTrackingManager.isTrackingTime().subscribe(isTracking -> {
            WorkShiftManager workShiftManager = new WorkShiftManager();
            workShiftManager.getDayConfig().subscribe(dayConfigPair -> {
                WorkShift workShift = dayConfigPair.first;
                DayConfig dayConfig = dayConfigPair.second;
                if (isTracking) {
                    String[] endTimeSplited = dayConfig.getEndTime().split(":");
                    long endTime = DateHelper.getTimeInMillis(Integer.valueOf(endTimeSplited[0]),
                            Integer.valueOf(endTimeSplited[1]), workShift.getBeginNotificationDelay());
                    // Whole minutes since the end time; e.g. end 18:00, now 18:05 gives 5 and
                    // notifies, now 18:15 gives 15 and does not. A reference still ahead gives a
                    // negative count, which also passes.
                    long alarmInterval = TimeUnit.MILLISECONDS.toMinutes(new Date().getTime() - endTime);
                    if (alarmInterval <= 10) {
                        showNotification(context);
                    }
                } else {
                    String[] beginTimeSplited = dayConfig.getBeginTime().split(":");
                    long beginTime = DateHelper.getTimeInMillis(Integer.valueOf(beginTimeSplited[0]),
                            Integer.valueOf(beginTimeSplited[1]), workShift.getBeginNotificationDelay());
                    // Same check against the begin time; e.g. begin 08:00, now 08:09 gives 9 and
                    // notifies.
                    long alarmInterval = TimeUnit.MILLISECONDS.toMinutes(new Date().getTime() - beginTime);
                    if (alarmInterval <= 10) {
                        showNotification(context);
                    }
                }
            });
        });
    }

    private void showNotification(Context context) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Não se esqueça de bater o ponto")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, HomeActivity.class);
        // Carries the route value "timetrack" under the key held in R.string.PUSH_ROUTE.
        intent.putExtra(context.getString(R.string.PUSH_ROUTE), "timetrack");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras on each call.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        if (mNotificationManager != null) {
            // The fixed id 1 makes a new reminder replace the previous one rather than stack
            // beside it.
            mNotificationManager.notify(1, mBuilder.build());
        }
    }

}
