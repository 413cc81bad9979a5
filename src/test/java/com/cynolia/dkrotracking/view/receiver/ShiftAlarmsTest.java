/*
 * Controls the local clock by moving the JVM default time zone, then drives the shift alarms for
 * dora. The first test checks that Home schedules a 2-minute RTC_WAKEUP repeating alarm aimed at
 * AlarmManagerBroadcastReceiver. Firing that alarm must start QueueSyncService and then
 * LocationTrackingService, and schedule start and end reminders for today at 08:00 and 17:00. With
 * the session cleared, the same broadcast starts nothing. The second test fires the reminders: the
 * start reminder posts notification 1 that opens Home on the timetrack route, and after a time
 * mark the end reminder notifies at 17:05 but not at 17:40.
 */
package com.cynolia.dkrotracking.view.receiver;

import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalTimeTrackingDS;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.service.LocationTrackingService;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import io.reactivex.Completable;

import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The 2-minute heartbeat alarm and the shift reminders it schedules; dora works 08:00-17:00 every day. */
@RunWith(AppTestRunner.class)
public class ShiftAlarmsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // TimeZone.setDefault changes the whole JVM, so without this reset a shifted zone would
        // leak into later tests.
        TimeZone.setDefault(zone);
    }

    /** Puts the device in a time zone where the local time is now about hour:minute. */
    private static void localTimeIs(int hour, int minute) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // nowOfDay is milliseconds since UTC midnight, counted to the minute, so the resulting
        // local time can be off by the current seconds.
        long nowOfDay = (utc.get(Calendar.HOUR_OF_DAY) * 60L + utc.get(Calendar.MINUTE)) * 60_000L;
        long day = 24 * 3_600_000L;
        // Example: at UTC 10:15 with target 07:30, the difference is 450 - 615 = -165 minutes.
        // floorMod gives 1275 minutes, which is more than half a day, so the line below folds it
        // to -165 minutes and sets zone -02:45, and local time reads 07:30. Folding keeps the
        // offset within ±12 h, inside the range ZoneOffset accepts.
        long offset = Math.floorMod((hour * 60L + minute) * 60_000L - nowOfDay, day);
        // An offset zone that java.time also knows, as the server in this JVM reads the default zone too.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) ((offset > day / 2 ? offset - day : offset) / 1000))));
    }

    private static long todayAt(int hour, int minute) {
        // Calendar.getInstance uses the current default zone, so this must run after localTimeIs
        // for its result to match alarms scheduled in that zone.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, hour);
        today.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the result can equal a trigger time set on the
        // whole minute.
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private ScheduledAlarm reminder(String extra) {
        // Takes the first scheduled alarm whose saved intent has the given extra key, and fails
        // with an AssertionError when there is none.
        return alarms().getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getSavedIntent().hasExtra(extra))
                .findFirst().orElseThrow(AssertionError::new);
    }

    private static void fire(PendingIntent operation) throws PendingIntent.CanceledException {
        operation.send();
        // Sending only queues the broadcast; idling the main looper makes the receiver run before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        // Returns null once no started services remain, which both the drain loops and the
        // assertNull checks rely on.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theHeartbeatStartsTheUploadsAndSchedulesTodaysRemindersOnlyWithAUser() throws Exception {
        // At 07:30 local, 08:00 and 17:00 both still lie ahead today, which the todayAt assertions
        // below depend on.
        localTimeIs(7, 30);
        Intent signedIn = signIn("dora", "dora123");
        // Emptying the time-tracking table means no journey is running, the case named in the
        // assertNull message below.
        Completable.wrap(new LocalTimeTrackingDS().clearTable()).blockingAwait();
        Robolectric.buildActivity(HomeActivity.class, signedIn).setup();
        // The heartbeat is recognised only by its 120,000 ms repeat interval.
        ScheduledAlarm heartbeat = alarms().getScheduledAlarms().stream()
                .filter(alarm -> alarm.interval == 2 * 60 * 1000).findFirst().orElseThrow(AssertionError::new);
        assertEquals(AlarmManager.RTC_WAKEUP, heartbeat.type);
        assertEquals(AlarmManagerBroadcastReceiver.class.getName(),
                shadowOf(heartbeat.operation).getSavedIntent().getComponent().getClassName());
        while (nextStartedService() != null) {
            // what Home started itself
        }

        fire(heartbeat.operation);

        // Each call takes the next started service in order, so these lines pin QueueSyncService
        // first and LocationTrackingService second.
        assertEquals(QueueSyncService.class.getName(), nextStartedService());
        assertEquals(LocationTrackingService.class.getName(), nextStartedService());
        assertNull("a set shift with no journey running takes no GPS", nextStartedService());
        assertEquals(todayAt(8, 0), reminder("dayconfigextrastartshift").triggerAtTime);
        assertEquals(todayAt(17, 0), reminder("dayconfigextraendshift").triggerAtTime);

        SessionHelper.clearSession();
        // The receiver is sent a direct broadcast instead of the alarm, after the session is
        // cleared, to show that no service starts without a user.
        app.sendBroadcast(new Intent(app, AlarmManagerBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStartedService());
    }

    @Test
    public void theRemindersAskToClockInAndOutOnTimeButNotWhenLate() throws Exception {
        localTimeIs(7, 58);
        signIn("dora", "dora123");
        app.sendBroadcast(new Intent(app, AlarmManagerBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        PendingIntent start = reminder("dayconfigextrastartshift").operation;
        PendingIntent end = reminder("dayconfigextraendshift").operation;
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Clearing first means the notification checks below see only what the reminders post.
        notifications.cancelAll();

        fire(start);
        // The reminder's notification is looked up by id 1.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Não se esqueça de bater o ponto", shadowOf(shown).getContentTitle());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("timetrack", opens.getStringExtra(app.getString(R.string.PUSH_ROUTE)));

        new TimeTrackingManager().markTime(1).blockingAwait();
        notifications.cancelAll();
        // The reminders were scheduled at 07:58, but sending a PendingIntent ignores its trigger
        // time, so the receiver runs at whatever local time is set here.
        localTimeIs(17, 5);
        fire(end);
        assertEquals(1, shadowOf(notifications).size());

        notifications.cancelAll();
        localTimeIs(17, 40);
        fire(end);
        // The same end reminder that notified at 17:05 posts nothing at 17:40.
        assertEquals(0, shadowOf(notifications).size());
    }
}
