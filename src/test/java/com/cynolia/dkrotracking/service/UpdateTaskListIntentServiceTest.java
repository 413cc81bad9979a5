/*
 * Checks UpdateTaskListIntentService's refresh of one day's tasks for ana, started the way a task
 * push starts it. A Screen registered on the default EventBus counts refresh events. With no
 * active network, the service stops without storing yesterday's task 1003. After a connected Wi-Fi
 * network is set, a second run stores that task and posts exactly one event.
 */
package com.cynolia.dkrotracking.service;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The one-day schedule refresh, as a task push starts it. */
@RunWith(AppTestRunner.class)
public class UpdateTaskListIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screens' side of the event bus. */
    public static class Screen {
        final AtomicInteger refreshed = new AtomicInteger();

        @Subscribe
        public void onRefresh(UpdateTaskListIntentService.UpdateTaskListEvent event) {
            refreshed.incrementAndGet();
        }
    }

    private final Screen screen = new Screen();

    /**
     * Unregistering keeps the default bus, which lives beyond this test, from holding a subscriber
     * from a finished test.
     */
    @After
    public void leave() {
        EventBus.getDefault().unregister(screen);
    }

    /**
     * Each call creates and starts a new service instance with the intent built for that day.
     */
    private UpdateTaskListIntentService refresh(Date day) {
        return Robolectric.buildService(UpdateTaskListIntentService.class, UpdateTaskListIntentService.getIntent(app, day))
                .create().startCommand(0, 1).get();
    }

    /**
     * Looks up user 1's locally stored tasks for the day by task id.
     */
    private static boolean hasTask(Date day, long taskId) {
        return new LocalScheduleDS().getTasks(1, day).blockingGet().stream().anyMatch(task -> task.getId() == taskId);
    }

    @Test
    public void refreshesThatDaysTasksAndTellsTheScreensButNotOffline() {
        signIn("ana", "ana123");
        EventBus.getDefault().register(screen);
        Date yesterday = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));

        // A null active network makes the device offline for the first run.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        UpdateTaskListIntentService offline = refresh(yesterday);
        idleUntil(() -> shadowOf(offline).isStoppedBySelf());
        // Offline, the run stores nothing and posts no event, so the later count starts at zero.
        assertFalse(hasTask(yesterday, 1003));

        // A connected Wi-Fi network is set for the second run.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        refresh(yesterday);
        // Exactly one event is expected, from the online run.
        idleUntil(() -> screen.refreshed.get() == 1);
        assertTrue(hasTask(yesterday, 1003));
    }
}
