/*
 * Covers the schedule tab's day of tasks for signed-in users against the test server. It checks
 * how rows show their buttons, and how a completion made elsewhere reaches the device: a fresh
 * cache on resume keeps the old state, while a pull-to-refresh asks for changes since the last
 * sync. An unreachable server with a stale cache still shows the stored day. Completing a task
 * from its row is tried twice: once refused because a required form is unanswered, once accepted,
 * queued and redrawn.
 */
package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.row;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static com.cynolia.dkrotracking.UserSteps.todaysTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleSyncTimeDS;
import com.cynolia.dkrotracking.datasource.network.RetrofitProvider;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The day's schedule on the schedule tab and completing a task from its row. */
@RunWith(AppTestRunner.class)
public class ScheduleFragmentTest {

    /**
     * Titles used by row() to find bruno's two tasks.
     */
    private static final String DELIVERY = "Entrega Farmácia Central";
    private static final String INSPECTION = "Inspeção de segurança no depósito";

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * SwipeRefreshLayout offers no public way to fire its listener, so the private mListener field
     * is read by reflection and onRefresh is called directly. The list's parent must be the
     * SwipeRefreshLayout, and a renamed field in the library breaks this.
     */
    private static void pullToRefresh(RecyclerView tasks) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tasks.getParent())).onRefresh();
    }

    /**
     * Accepts the newest AlertDialog and drains the main looper, so its effects are visible to the
     * next assertion.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDayComesFromTheServerThenFromTheCacheAsDeltasAndOffline() throws Exception {
        Intent intent = signIn("bruno", "bruno123");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        RecyclerView tasks = todaysTasks(controller.get());
        // Bruno's day has exactly two tasks, one row each.
        assertEquals(2, tasks.getChildCount());
        View delivery = row(tasks, DELIVERY);
        assertTrue(shown(delivery, R.id.routeButton) && shown(delivery, R.id.formsButton) && shown(delivery, R.id.completeButton));
        assertTrue(shown(row(tasks, INSPECTION), R.id.optionsButtons));

        // The inspection is done on the server; within four hours the day is read from the cache.
        SyncData done = new SyncData();
        done.setMethod("taskSync");
        done.setJson("{\"taskId\":2002,\"percCompleted\":100}");
        done.setUserId(2);
        done.setUserToken(SessionHelper.getToken());
        new QueueSyncManager().sendSyncData(done).blockingFirst();
        // Pausing and resuming reloads the tab. With the cache fresh, the inspection still shows
        // its options, proving no request went out.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(row(tasks, INSPECTION), R.id.optionsButtons));

        // Pulling asks for what changed since the last sync, and the unchanged task stays.
        pullToRefresh(tasks);
        // row() is null-checked because the row may be missing while the list redraws after the
        // delta.
        idleUntil(() -> row(tasks, INSPECTION) != null && shown(row(tasks, INSPECTION), R.id.completedAt));
        assertTrue(!shown(row(tasks, INSPECTION), R.id.optionsButtons));
        // The delivery, unchanged on the server, is still listed, so the delta is merged into the
        // day rather than replacing it.
        assertNotNull(row(tasks, DELIVERY));

        // Offline with a stale cache, the stored day is shown.
        String server = System.getProperty("dkro.api.url");
        try {
            // Port 1 on loopback cannot be reached. Retrofit is re-initialised, so the new URL is
            // used.
            System.setProperty("dkro.api.url", "http://127.0.0.1:1/");
            RetrofitProvider.init(RuntimeEnvironment.getApplication());
            // The day's sync time is moved five hours back, past the four-hour window, so Home
            // must try the network. The stored day, with the completion, is shown anyway.
            new LocalScheduleSyncTimeDS().updateSyncTimeForDate(DateHelper.getDateAtMidnight(new Date()), DateHelper.getHoursBeforeNow(5));
            RecyclerView offline = todaysTasks(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
            assertEquals(2, offline.getChildCount());
            assertTrue(shown(row(offline, INSPECTION), R.id.completedAt));
        } finally {
            // Restoring the URL and Retrofit in finally lets later tests reach the server even if
            // an assertion failed.
            System.setProperty("dkro.api.url", server);
            RetrofitProvider.init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aTaskWithARequiredFormUnansweredIsNotCompleted() {
        RecyclerView tasks = todaysTasks(openHome("bruno", "bruno123").get());

        row(tasks, DELIVERY).findViewById(R.id.completeButton).performClick();
        confirm();

        // The refusal appears as a dialog, the local status stays 0, and no taskSync row exists
        // for task 2001.
        assertEquals("Não é possível completar uma tarefa sem todos os formulários obrigatórios preenchidos.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(0, new LocalScheduleDS().getTaskById(2001).blockingGet().getStatus());
        assertTrue(queued("taskSync").stream().noneMatch(row -> row.getJson().contains("\"taskId\":2001")));
    }

    @Test
    public void completingATaskQueuesItAndRedrawsItsRow() {
        HomeActivity home = openHome("carla", "carla123").get();
        RecyclerView tasks = todaysTasks(home);

        row(tasks, "Reunião de resultados").findViewById(R.id.completeButton).performClick();
        confirm();

        idleUntil(() -> shown(row(tasks, "Reunião de resultados"), R.id.completedAt));
        assertTrue(!shown(row(tasks, "Reunião de resultados"), R.id.optionsButtons));
        // A status of 100 in the local store and percCompleted 100 in the queued JSON show the
        // completion.
        assertEquals(100, new LocalScheduleDS().getTaskById(3001).blockingGet().getStatus());
        SyncData sync = queued("taskSync").stream().filter(row -> row.getJson().contains("\"taskId\":3001")).findFirst().get();
        assertTrue(sync.getJson().contains("\"percCompleted\":100"));
        // Queuing the completion starts QueueSyncService.
        assertEquals(QueueSyncService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // Not uploaded, so the server's task stays open for other tests.
        new QueueSyncManager().deleteSynchronizedData(sync.getGuid()).blockingAwait();
    }
}
