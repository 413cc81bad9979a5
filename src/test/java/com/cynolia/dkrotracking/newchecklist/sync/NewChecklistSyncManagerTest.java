/*
 * Checks when the employee directory is downloaded: Home downloads it once for an allowed user,
 * skips it while the last sync is recent, and Profile's update button downloads it regardless. A
 * user without the feature gets no download from Home and no update button on Profile. Directory
 * rows and sync preferences are cleared between steps, so each step starts from a known local
 * state.
 */
package com.cynolia.dkrotracking.newchecklist.sync;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.newchecklist.Employee;
import com.cynolia.dkrotracking.newchecklist.LocalEmployeesDS;
import com.cynolia.dkrotracking.view.activity.ProfileActivity;

import io.realm.Realm;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The employee directory behind attendance: Home's sync every few days and Profile's update. */
@RunWith(AppTestRunner.class)
public class NewChecklistSyncManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts the employees that an empty search returns, which is how the test reads how many were
     * downloaded.
     */
    private static int employees() {
        return new LocalEmployeesDS().search("").size();
    }

    /**
     * Deletes every Employee row in one Realm transaction; try-with-resources closes the Realm
     * instance afterwards.
     */
    private static void forgetEmployees() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(db -> db.where(Employee.class).findAll().deleteAllFromRealm());
        }
    }

    /** Gives a download that was wrongly started time to arrive. */
    private static void settle() {
        try {
            // Real time passes first, then any main-looper work posted in the meantime is run, so
            // a late download would be caught by the count that follows.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of silently shortening the wait.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeDownloadsTheDirectoryEveryFewDaysOnlyForAllowedUsersAndProfileForcesIt() {
        forgetEmployees();
        // The preferences are cleared as well as the rows, so Home treats the directory as never
        // synced.
        NewChecklistSyncPreferences.Companion.clear(app);
        openHome("ana", "ana123");
        // Four employees arrive; the first of them is checked field by field below.
        idleUntil(() -> employees() == 4);
        Employee carlos = new LocalEmployeesDS().findEmployeeByBadgeId("B-1001");
        assertEquals("MAT-2001", carlos.getEnrolmentId());
        assertEquals("Carlos Pereira", carlos.getDisplayName());
        assertEquals(11, carlos.getUserId());

        forgetEmployees();
        // The preferences still hold the first sync, so this Home visit must download nothing.
        openHome("ana", "ana123");
        settle();
        assertEquals(0, employees());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Profile's update button downloads the directory even though Home's last sync is recent.
        profile.findViewById(R.id.updateChecklist).performClick();
        idleUntil(() -> employees() == 4);
        List<String> badges = new LocalEmployeesDS().search("MAT-").stream().map(Employee::getBadgeId).sorted()
                .collect(Collectors.toList());
        assertEquals(List.of("B-1001", "B-1002", "B-1003", "B-1004"), badges);

        forgetEmployees();
        NewChecklistSyncPreferences.Companion.clear(app);
        // carla is not allowed the feature, so Home downloads nothing and Profile hides the
        // button.
        openHome("carla", "carla123");
        settle();
        assertEquals(0, employees());
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.GONE, profile.findViewById(R.id.updateChecklist).getVisibility());
    }
}
