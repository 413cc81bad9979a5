/*
 * Robolectric tests for HomeActivity: which tabs a user gets and which one is shown, push routes
 * and the settings refresh on resume. They also cover the out-of-date dialog, the location
 * permission flow and the location watcher. Users are signed in through UserSteps. shownTab reads
 * the current tab's tag, a string resource id, to name the page on screen. The dialog tests drain
 * the activities Home started on resume before they press a button. That way the next started
 * activity is the one the button launches.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.moveTo;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalWorkshiftDS;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.WorkShiftManager;
import com.cynolia.dkrotracking.model.response.Permissions;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home: tabs, push routes, settings refresh, the out-of-date warning, location and the nudge. */
@RunWith(AppTestRunner.class)
public class HomeActivityTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The tab at the pager's current position carries an Integer tag, the tab's string resource
     * id, which names the page shown.
     */
    private static int shownTab(HomeActivity home) {
        return (Integer) home.tabLayout.getTabAt(home.viewPager.getCurrentItem()).getTag();
    }

    @Test
    public void showsThePermittedTabsFromTheHighestPriorityAndTheAvatarOpensProfile() {
        app.getSystemService(NotificationManager.class)
                .notify(7, new Notification.Builder(app, "general").setSmallIcon(R.drawable.ic_chat_tab).build());

        HomeActivity home = openHome("dora", "dora123").get();

        TabLayout tabs = home.tabLayout;
        // This user is given two tabs, forms then time tracking, and starts on forms.
        assertEquals(2, tabs.getTabCount());
        assertEquals(R.string.standalone_forms, tabs.getTabAt(0).getTag());
        assertEquals(R.string.time_track, tabs.getTabAt(1).getTag());
        assertEquals(R.string.standalone_forms, shownTab(home));
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());

        home.findViewById(R.id.userImage).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTimetrackRouteOpensTheTimeTab() {
        // The "timetrack" route in the sign-in intent makes Home start on the time-tracking tab.
        Intent pushed = signIn("ana", "ana123").putExtra(app.getString(R.string.PUSH_ROUTE), "timetrack");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, pushed).setup().get();

        assertEquals(R.string.time_track, shownTab(home));
    }

    @Test
    public void resumingReplacesTheStoredSettingsWithTheServers() {
        Intent intent = signIn("carla", "carla123");
        // The stored settings are made stale on purpose: chat off, no feature toggles, build 1000
        // and no work shift. Opening Home must replace them with the server's values.
        Permissions stale = Permissions.newInstanceAllAllowed();
        stale.setChat(false);
        SessionHelper.setUserPermissions(stale);
        SessionHelper.saveFeatureToggles(Collections.emptyList());
        SessionHelper.saveCurrentBuildVersion(1000);
        new LocalWorkshiftDS().clearTable().blockingAwait();

        Robolectric.buildActivity(HomeActivity.class, intent).setup();

        // Build version 1084 arriving is the sign that the refresh has run, so the other values
        // are checked after it.
        idleUntil(() -> SessionHelper.getCurrentBuildVersion() == 1084);
        assertTrue(SessionHelper.getUserPermissions().isChat());
        assertEquals("NewChecklistAttendance", SessionHelper.getFeatureToggles().get(0).getFeatureToggleKey());
        assertTrue(new WorkShiftManager().hasWorkShiftSet().blockingGet());
    }

    @Test
    public void aNewerBuildOnTheServerOffersTheStoreOnce() {
        Intent intent = signIn("dora", "dora123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        // For this user the server reports a newer build, so setup shows the out-of-date dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.out_of_date_dialog_message), shadowOf(dialog).getMessage());
        // Drains the activities started so far, including the location request made on resume.
        // After this, the next one started is the store link.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the location request, asked on resume
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that the work posted by the click runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.cynolia.dkrotracking"), store.getData());

        // Opening Home again shows no new dialog: the latest one is still the first, so the offer
        // is made only once.
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void afterTwoRefusalsOfLocationTheUserIsSentToSettings() {
        ActivityController<HomeActivity> controller = openHome("ana", "ana123");
        HomeActivity home = controller.get();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // On each of the two rounds, the last request must use Home's request code and both
        // permissions. The refusal is delivered and then a pause and resume makes Home ask again.
        for (int asked = 0; asked < 2; asked++) {
            assertEquals(HomeActivity.APP_PERMISSION_ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestCode);
            assertArrayEquals(LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions);
            home.onRequestPermissionsResult(HomeActivity.APP_PERMISSION_ACCESS_FINE_LOCATION, LOCATION, refused);
            controller.pause().resume();
        }

        // After the second refusal, Home shows this dialog, and its positive button opens the
        // app's details page in system settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("O aplicativo precisa de sua localização para continuar", shadowOf(dialog).getMessage());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the location requests
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }

    @Test
    public void grantedLocationStartsTheWatcherThatKeepsTheLastFix() {
        ActivityController<HomeActivity> controller = openHome("ana", "ana123");
        // Both permissions are granted before the result is delivered, so Home can start the
        // watcher.
        shadowOf(app).grantPermissions(LOCATION);
        controller.get().onRequestPermissionsResult(HomeActivity.APP_PERMISSION_ACCESS_FINE_LOCATION, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // A fix at these coordinates is fed in. The watcher must keep it exactly, hence the zero
        // tolerance.
        moveTo(-23.5613, -46.6565);
        assertEquals(-23.5613, GPSWatcher.getPreviousBestLocation().getLatitude(), 0);
        assertEquals(-46.6565, GPSWatcher.getPreviousBestLocation().getLongitude(), 0);
    }

    @Test
    public void withAWorkShiftAndNoJourneyATabChoiceLeadsToTheTimeTab() {
        // Location is granted before Home opens, so its location request does not get in the way
        // of the tab checks.
        shadowOf(app).grantPermissions(LOCATION);
        HomeActivity home = openHome("dora", "dora123").get();
        idleUntil(() -> shownTab(home) == R.string.time_track);

        // Choosing the forms tab shows it at first, but Home then switches back to the time tab.
        home.tabLayout.getTabAt(0).select();
        assertEquals(R.string.standalone_forms, shownTab(home));
        idleUntil(() -> shownTab(home) == R.string.time_track);
    }
}
