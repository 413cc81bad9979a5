/*
 * Opens a task's detail screen from Home's schedule and checks its tabs, checking in, and
 * downloading an attachment. openTask taps a row and builds the details activity from the intent
 * Home started. tabs joins the tab titles so they can be compared as one string. Check-in and the
 * download need permissions granted on the application first. The check-in test deletes the event
 * it queued.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.moveTo;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.row;
import static com.cynolia.dkrotracking.UserSteps.text;
import static com.cynolia.dkrotracking.UserSteps.todaysTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A task's details: the tabs, check-in and the attachments. */
@RunWith(AppTestRunner.class)
public class ScheduleTaskDetailsActivityTest {

    /**
     * Task names as shown on Home's schedule, used to find their rows.
     */
    private static final String VISIT = "Visita Mercado Bom Preço";
    private static final String DELIVERY = "Entrega Farmácia Central";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the task's row on Home's schedule and opens the details it asks for. */
    private static ScheduleTaskDetailsActivity openTask(HomeActivity home, String name) {
        row(todaysTasks(home), name).findViewById(R.id.mainLayout).performClick();
        return Robolectric.buildActivity(ScheduleTaskDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * With tabs A, B and C the result is "A|B|C".
     */
    private static String tabs(View details) {
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i > 0 ? "|" : "").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    @Test
    public void theTabsFollowWhatTheTaskHolds() {
        HomeActivity home = openHome("bruno", "bruno123").get();
        View delivery = openTask(home, DELIVERY).getWindow().getDecorView();

        assertEquals("Informações|Formulários|Checklist", tabs(delivery));
        assertEquals(DELIVERY, text(delivery, R.id.taskTitle));
        assertEquals("0%", text(delivery, R.id.progressText));
        assertEquals("Entrega de displays e coleta de assinatura", text(delivery, R.id.taskDescription));
        assertEquals("Rua da Consolação, 300 - República, São Paulo", text(delivery, R.id.taskDestiny));

        // Asked for a checklist it doesn't have, the inspection opens on its info.
        row(todaysTasks(home), "Inspeção de segurança no depósito").findViewById(R.id.mainLayout).performClick();
        // The inspection's task is taken from Home's intent and reopened with a new intent that
        // asks for the checklist page.
        ScheduleTask inspection = shadowOf(home).getNextStartedActivity().getParcelableExtra(ScheduleTask.BUNDLE_TAG);
        View opened = Robolectric.buildActivity(ScheduleTaskDetailsActivity.class,
                ScheduleTaskDetailsActivity.newIntent(app, inspection, ScheduleDetailsPagerAdapter.CHECKLIST_PAGE)).setup().get()
                .getWindow().getDecorView();
        // This task has an attendance tab instead of a checklist, so the requested page is absent
        // and the first tab is selected.
        assertEquals("Informações|Formulários|Presença", tabs(opened));
        assertEquals(0, ((TabLayout) opened.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void checkingInQueuesTheEventAtTheLastFixAndMarksTheTaskIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = openHome("bruno", "bruno123").get();
        // The position is set before the details open, so check-in uses it.
        moveTo(-23.5471, -46.6452);
        View info = openTask(home, DELIVERY).getWindow().getDecorView();
        View checkin = info.findViewById(R.id.checkinCheckout);
        assertEquals(app.getString(R.string.checkin), ((TextView) checkin).getText().toString());

        checkin.performClick();

        // Once check-in is handled the button is hidden; the test waits for that before reading
        // the store.
        idleUntil(() -> checkin.getVisibility() == View.GONE);
        assertTrue(new LocalScheduleDS().getTaskById(2001).blockingGet().isIn());
        // Picks this task's event out of the shared queue, since other events may be queued as
        // well.
        SyncData event = queued("eventSync").stream().filter(row -> row.getJson().contains("\"taskId\":2001")).findFirst().get();
        assertTrue(event.getJson().contains("\"eventType\":\"tasklocationcheckin\""));
        assertTrue(event.getJson().contains("\"lat\":-23.5471") && event.getJson().contains("\"lon\":-46.6452"));
        // Not uploaded, so the server's task stays out for other tests.
        new QueueSyncManager().deleteSynchronizedData(event.getGuid()).blockingAwait();
    }

    @Test
    public void anAttachmentIsFetchedThenSavedAndOpenedInAnotherApp() throws Exception {
        // One shared storage, as on a device (Robolectric puts its root and its Downloads apart).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        HomeActivity home = openHome("ana", "ana123").get();
        // The task is stored once the schedule is synced, its file's type once the file is looked up.
        idleUntil(() -> new LocalScheduleDS().getTaskById(1001).map(task -> task.getFiles().get(0).getMimeType() != null)
                .onErrorReturnItem(false).blockingGet());
        ScheduleTaskDetailsActivity visit = openTask(home, VISIT);
        ((TabLayout) visit.findViewById(R.id.tabLayout)).getTabAt(3).select();
        RecyclerView files = idleFor(() -> {
            RecyclerView list = visit.findViewById(R.id.filesList);
            return list != null && list.getChildCount() == 1 ? list : null;
        });
        View file = files.getChildAt(0);
        assertEquals("Roteiro da visita.txt", text(file, R.id.fileName));

        // Without the storage permission the tap asks for it and writes nothing.
        file.findViewById(R.id.downloadImage).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(visit).getLastRequestedPermission().requestedPermissions[0]);
        // Every activity started by the first tap must be a permission request; nothing opens the
        // file yet.
        for (Intent started; (started = shadowOf(visit).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        }

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        file.findViewById(R.id.downloadImage).performClick();
        // Runs the main looper so the download completes and the viewer intent is started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent open = shadowOf(visit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        assertEquals("com.cynolia.dkrotracking.fileprovider", open.getData().getAuthority());
        // The file is handed over through the app's FileProvider authority, with read access
        // granted to the receiving app.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("/download/roteiro.txt", open.getData().getPath());
        java.io.File saved = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "roteiro.txt");
        // The copy saved in the public Downloads directory holds the fetched text.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("Roteiro da visita\n1. Conferir a fachada"));
    }
}
