/*
 * On each broadcast for a signed-in user, starts the sync and tracking services, schedules alarms
 * for today's shift reminders, and starts LocationService when time is being tracked or no work
 * shift is set. scheduleTimeNotification turns the day config's hour:minute begin and end times
 * plus the shift's notification delay into epoch times, and scheduleBroadcastAtTime arms one
 * wakeup alarm per time that delivers the DayConfig to ShiftNotificationReceiver. Nothing is
 * scheduled for a non-working day or for a time already past.
 */
package com.cynolia.dkrotracking.view.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.manager.WorkShiftManager;
import com.cynolia.dkrotracking.model.DayConfig;
import com.cynolia.dkrotracking.model.WorkShift;
import com.cynolia.dkrotracking.service.LocationService;
import com.cynolia.dkrotracking.service.LocationTrackingService;
import com.cynolia.dkrotracking.service.QueueSyncService;

import java.util.Date;

/**
 * The AlarmManagerBroadcastReceiver is a trigger for the queue sync service and for the
 * location tracking services, and schedules the shift start/end notifications.
 */

public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A user id of 0 means no session, so no service is started and no alarm is set.
        if (SessionHelper.getUserId() == 0) {
            return;
        }
        ContextCompat.startForegroundService(context, new Intent(context, QueueSyncService.class));
        scheduleTimeNotification(context);
        ContextCompat.startForegroundService(context, new Intent(context, LocationTrackingService.class));
        TimeTrackingManager trackingManager = new TimeTrackingManager();
        WorkShiftManager workShiftManager = new WorkShiftManager();
        // zipWith pairs the first value of each source; tracking off with a shift set gives false,
        // while tracking on, or no shift at all, gives true and starts LocationService.
        trackingManager.isTrackingTime()
                .zipWith(workShiftManager.hasWorkShiftSet(),
                        (isTracking, hasWorkShift) -> isTracking || !hasWorkShift)
                .subscribe(shouldStartLocationService -> {
                    if (shouldStartLocationService) {
                        ContextCompat.startForegroundService(context, new Intent(context, LocationService.class));
                    }
                }, e -> Log.d(AlarmManagerBroadcastReceiver.class.getSimpleName(), e.getMessage()));

    }

    private void scheduleTimeNotification(Context context) {
        WorkShiftManager workShiftManager = new WorkShiftManager();
        // The Pair carries the WorkShift first and the DayConfig second.
        workShiftManager.getDayConfig().subscribe(dayConfigPair -> {
            WorkShift workShift = dayConfigPair.first;
            DayConfig dayConfig = dayConfigPair.second;
            if (dayConfig.isWorks()) {
                // A begin time of "08:30" splits into "08" and "30", parsed to hour 8 and minute
                // 30; a value without a colon makes index 1 throw.
                String[] beginTimeSplited = dayConfig.getBeginTime().split(":");
                long beginTimeInMillis = DateHelper.getTimeInMillis(Integer.valueOf(beginTimeSplited[0]),
                        Integer.valueOf(beginTimeSplited[1]), workShift.getBeginNotificationDelay());
                // Start and end alarms use different request codes so their PendingIntents stay
                // distinct and one does not replace the other.
                scheduleBroadcastAtTime(context, 3415263, beginTimeInMillis, new Pair<>("dayconfigextrastartshift", dayConfig));
                String[] endTimeSplited = dayConfig.getEndTime().split(":");
                long endTimeInMillis = DateHelper.getTimeInMillis(Integer.valueOf(endTimeSplited[0]),
                        Integer.valueOf(endTimeSplited[1]), workShift.getBeginNotificationDelay());
                scheduleBroadcastAtTime(context, 638123, endTimeInMillis, new Pair<>("dayconfigextraendshift" ,dayConfig));
            }
        });
    }

    private void scheduleBroadcastAtTime(Context context, int requestCode, long timeInMillis, Pair<String, Parcelable> extra) {
        Date date = new Date(timeInMillis);
        Date now = new Date();
        // Past times are dropped; e.g. running at 09:00 with a start at 08:00 and an end at 18:00
        // arms only the end alarm.
        if(date.after(now)) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, ShiftNotificationReceiver.class);
            intent.putExtra(extra.first, extra.second);
            intent.putExtra("Teste", "teste");
            // FLAG_CANCEL_CURRENT cancels an earlier pending intent with the same request code, so
            // each run re-arms the alarm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (alarmManager != null) {
                // From API 19, set is inexact, so the broadcast may arrive somewhat after
                // timeInMillis.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            }
        }
    }


}
