/*
 * Runs LocationService for ana after she clocks in, and delivers GPS fixes through the shadow
 * LocationManager. One test checks that accurate fixes are stored while a 500 m accuracy fix is
 * dropped. The other test moves from inside today's POI and task area to a point about 400 m away.
 * It expects exactly one enter and one leave event for each, queued as eventSync rows. Only rows
 * added after a snapshot of the queue are counted.
 */
package com.cynolia.dkrotracking.service;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.manager.LocationTrackingManager;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.ScheduleManager;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.model.SyncData;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Recording the GPS track and the enter and exit events of today's POIs and task areas; ana, on the clock. */
@RunWith(AppTestRunner.class)
public class LocationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base wall-clock time that each fed fix is offset from.
     */
    private final long start = System.currentTimeMillis();

    /**
     * Clocking in and granting fine location both happen before the service is created and
     * started.
     */
    @Before
    public void clockInAndStartTheService() {
        signIn("ana", "ana123");
        new TimeTrackingManager().markTime(1).blockingAwait();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
    }

    /** A GPS fix seconds after the first, as the device's clock and the fix's elapsed time both say. */
    private void feed(int seconds, double latitude, double longitude, float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setTime(start + seconds * 1000L);
        // Elapsed realtime is advanced by the same seconds as the wall time and converted from
        // milliseconds to nanoseconds, so both clocks agree on the gap between fixes.
        fix.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime() + seconds * 1000L));
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling the main looper delivers the fix to the service's listener before the next fix is
        // fed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Flattens the stored location lists and keeps the latitudes of user id 1.
     */
    private static List<Double> storedLatitudes() {
        return new LocationTrackingManager().getLocalLocations().flatMap(Observable::fromIterable)
                .filter(location -> location.getUserId() == 1).map(location -> location.getLat())
                .toList().blockingGet();
    }

    private static Set<String> queuedGuids() {
        return new QueueSyncManager().getDataToSync().map(SyncData::getGuid).toList().blockingGet()
                .stream().collect(Collectors.toSet());
    }

    @Test
    public void acceptedFixesAreStoredAndAnInaccurateOneIsDropped() {
        feed(0, -23.6011, -46.7011, 5);
        // Accuracy 500 is the fix expected to be dropped; the fixes at 5 and 8 are kept.
        feed(20, -23.6021, -46.7021, 500);
        feed(40, -23.6012, -46.7012, 8);

        // Storage runs asynchronously, so the test waits until the last fix is stored before
        // checking the others.
        idleUntil(() -> storedLatitudes().contains(-23.6012));
        List<Double> stored = storedLatitudes();
        assertTrue(stored.contains(-23.6011));
        assertFalse(stored.contains(-23.6021));
    }

    @Test
    public void enteringAndLeavingAPoiAndATaskAreaQueuesOneEventEach() {
        // Loads today's tasks for user 1, so task 1001's area is known locally before any fix
        // arrives.
        new ScheduleManager().getTasks(1, new Date(), true).blockingGet();
        Set<String> before = queuedGuids();

        // The first two fixes are about 15 m apart at one spot; the third is about 180 m south and
        // 360 m west of it, some 400 m in all, 60 seconds later.
        feed(0, -23.5584, -46.6606, 5);
        feed(20, -23.5585, -46.6605, 5);
        feed(80, -23.5600, -46.6640, 5);

        List<String> events = new QueueSyncManager().getDataToSync().toList().blockingGet().stream()
                .filter(row -> !before.contains(row.getGuid()) && row.getMethod().equals("eventSync"))
                .map(SyncData::getJson).collect(Collectors.toList());
        // Each of the four event types appears exactly once, and no other eventSync row was added.
        for (String type : new String[]{"poienter", "tasklocationenter", "poileave", "tasklocationleave"}) {
            assertEquals(type, 1, events.stream().filter(json -> json.contains("\"" + type + "\"")).count());
        }
        assertEquals(4, events.size());
        assertTrue(events.stream().anyMatch(json -> json.contains("\"poiId\":7001")));
        assertTrue(events.stream().anyMatch(json -> json.contains("\"taskId\":1001")));
    }
}
