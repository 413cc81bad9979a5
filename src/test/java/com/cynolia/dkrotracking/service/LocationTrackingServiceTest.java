/*
 * Checks LocationTrackingService's upload of stored GPS fixes when its two-minute interval fires.
 * RxJava's computation scheduler is swapped for a TestScheduler before each test, so advancing
 * that clock by two minutes fires the upload at once. Fixes carrying a valid token are uploaded
 * and deleted. Fixes carrying an expired token stay stored with their token cleared, and the
 * service then stops itself.
 */
package com.cynolia.dkrotracking.service;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.LocationTrackingManager;
import com.cynolia.dkrotracking.model.Location;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The track upload every two minutes, in batches. */
@RunWith(AppTestRunner.class)
public class LocationTrackingServiceTest {

    /** The clock of the service's two-minute interval. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void takeTheIntervalsClock() {
        // Must run before the service is created, so that its interval is scheduled on the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void giveTheClockBack() {
        // A null handler restores RxJava's default computation scheduler for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * Saves count fixes, each 0.001 degrees further south, and returns the ids they hold once
     * saved.
     */
    private static List<Integer> store(long userId, String token, int count) {
        LocationTrackingManager manager = new LocationTrackingManager();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Location fix = Location.newInstance();
            fix.setLat(-23.55 - i * 0.001);
            fix.setLon(-46.63);
            fix.setAccuracy(6);
            fix.setUserId(userId);
            fix.setUserToken(token);
            manager.saveNewLocation(fix).blockingAwait();
            ids.add(fix.getId());
        }
        return ids;
    }

    /**
     * Reads back only the fixes with the given ids, so rows from other tests do not interfere.
     */
    private static List<Location> stored(List<Integer> ids) {
        return new LocationTrackingManager().getLocalLocations().flatMap(Observable::fromIterable)
                .filter(location -> ids.contains(location.getId())).toList().blockingGet();
    }

    private LocationTrackingService startAndWaitTwoMinutes() {
        LocationTrackingService service = Robolectric.buildService(LocationTrackingService.class).create().startCommand(0, 1).get();
        // Moving the test clock two minutes forward fires the service's interval once.
        clock.advanceTimeBy(2, TimeUnit.MINUTES);
        return service;
    }

    @Test
    public void theStoredTrackIsUploadedAfterTwoMinutesAndDeleted() {
        signIn("bruno", "bruno123");
        // bruno's own token and user id 2: after the upload the rows must be gone.
        List<Integer> ids = store(2, SessionHelper.getToken(), 3);

        startAndWaitTwoMinutes();

        idleUntil(() -> stored(ids).isEmpty());
    }

    @Test
    public void aBatchWithAnExpiredTokenIsRefusedAndWaitsWithoutToken() {
        // No one is signed in; user 4's fixes carry the "expired" token.
        List<Integer> ids = store(4, "expired", 2);

        LocationTrackingService service = startAndWaitTwoMinutes();

        // The refused rows are kept, and the test waits until both have a null token.
        idleUntil(() -> stored(ids).stream().allMatch(location -> location.getUserToken() == null));
        assertEquals(2, stored(ids).size());
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }
}
