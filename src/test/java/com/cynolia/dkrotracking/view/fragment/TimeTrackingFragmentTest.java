/*
 * Drives the time tab of Home for bruno, starting each test from an empty local time-tracking
 * table. Marks are made by tapping the buttons in journey order, and each tap is followed by
 * draining the main looper. The first test checks which button each step shows, that the four
 * marks are queued with types 1 to 4, and that the journey store is empty afterwards. The second
 * checks that worked time counts up in real time and that the work log lists the marks.
 */
package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalTimeTrackingDS;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.LocationService;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import io.reactivex.Completable;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The time tab: clocking in and out, today's worked time and work log. */
@RunWith(AppTestRunner.class)
public class TimeTrackingFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs bruno in with no marks yet today and opens Home on the time tab. */
    private HomeActivity openTimeTab() {
        // The PUSH_ROUTE extra with "timetrack" opens Home on the time tab. The table is cleared
        // before Home is built, so no earlier marks show.
        Intent intent = signIn("bruno", "bruno123").putExtra(app.getString(R.string.PUSH_ROUTE), "timetrack");
        Completable.wrap(new LocalTimeTrackingDS().clearTable()).blockingAwait();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void tap(HomeActivity home, int button) {
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(HomeActivity home, int view) {
        return home.findViewById(view).getVisibility() == View.VISIBLE;
    }

    /**
     * Guids of every queued row, snapshotted before the marks so only this test's rows are
     * checked.
     */
    private static Set<String> queuedGuids() {
        return new QueueSyncManager().getDataToSync().map(SyncData::getGuid).toList().blockingGet()
                .stream().collect(Collectors.toSet());
    }

    @Test
    public void eachMarkIsStoredAndQueuedAndTheButtonsFollowTheJourney() {
        HomeActivity home = openTimeTab();
        Set<String> before = queuedGuids();
        // Drains the services Home started while opening, so the check after the first tap sees
        // the one that tap starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // what Home started itself
        }
        assertTrue(shown(home, R.id.startJourneyButton));

        // Starting the journey shows the exit and end controls and starts LocationService. Exit
        // then shows enter, enter returns to exit and end, and end returns to start.
        tap(home, R.id.startJourneyButton);
        assertTrue(shown(home, R.id.endJourneyExitContainer));
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        tap(home, R.id.markExitButton);
        assertTrue(shown(home, R.id.markEnterButton));
        tap(home, R.id.markEnterButton);
        assertTrue(shown(home, R.id.endJourneyExitContainer));
        tap(home, R.id.endJourneyButton);
        assertTrue(shown(home, R.id.startJourneyButton));

        // Ending the journey clears the locally stored journey.
        assertTrue(new LocalTimeTrackingDS().getJourney().blockingGet().isEmpty());
        List<String> queued = new QueueSyncManager().getDataToSync().toList().blockingGet().stream()
                .filter(row -> !before.contains(row.getGuid()))
                .peek(row -> assertEquals("timeTrackAppointmentSync", row.getMethod()))
                .peek(row -> assertEquals(2, row.getUserId()))
                .map(SyncData::getJson).collect(Collectors.toList());
        // Four rows with each typeId 1 to 4 present means each type was queued once, one per tap.
        assertEquals(4, queued.size());
        for (int type = 1; type <= 4; type++) {
            String typeId = "\"typeId\":" + type;
            assertTrue(typeId, queued.stream().anyMatch(json -> json.contains(typeId)));
        }
    }

    @Test
    public void theTabCountsTheWorkedTimeAndListsTheWorkLog() {
        HomeActivity home = openTimeTab();
        // With no marks, the empty layout is shown.
        assertTrue(shown(home, R.id.emptyLayout));

        tap(home, R.id.startJourneyButton);
        TextView worked = home.findViewById(R.id.workedHours);
        // Zero-padded "HH:MM:SS" text compares correctly as a string, so this waits for at least
        // one real second of counting.
        idleUntil(() -> worked.getText().toString().compareTo("00:00:01") >= 0);
        tap(home, R.id.markExitButton);
        tap(home, R.id.markEnterButton);

        assertTrue(shown(home, R.id.mainLayout));
        // After start, exit and enter, the work log holds two entries.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.worklogList)).getAdapter().getItemCount());
        // The pattern bounds the count between one and nine seconds.
        assertTrue(worked.getText().toString().matches("00:00:0[1-9]"));
    }
}
