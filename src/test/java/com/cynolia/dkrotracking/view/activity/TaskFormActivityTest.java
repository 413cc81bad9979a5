/*
 * Drives the task form through two flows under the app's test runner, each signed in first. The
 * first swaps the RxJava computation scheduler for a TestScheduler, so the address search's timing
 * can be stepped by hand; it checks when suggestions appear and that picking one fills the form.
 * The second saves a new task and follows it from the local store, through the upload queue, until
 * the server's id replaces the device's. The scheduler swap is undone in a finally block, so later
 * tests run on real time.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.custom.SearchDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Creating a task on the device and searching its address. */
@RunWith(AppTestRunner.class)
public class TaskFormActivityTest {

    @Test
    public void theAddressSearchWaitsForThreeLettersAndAPauseInTyping() {
        signIn("dora", "dora123");
        // Every scheduler the computation handler hands out becomes this clock, so any timed
        // operator on it moves only when advanceTimeBy is called, never with wall time.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            TaskFormActivity form = Robolectric.buildActivity(TaskFormActivity.class).setup().get();
            // Focus alone brings up the search dialog in this flow; nothing is clicked.
            form.findViewById(R.id.address).requestFocus();
            // The dialog is found by its "dialog" tag. Its own views, not the form's, receive the
            // typed query and show the suggestions.
            SearchDialog search = idleFor(() -> (SearchDialog) form.getSupportFragmentManager().findFragmentByTag("dialog"));
            EditText query = search.getDialog().findViewById(R.id.address);
            RecyclerView suggestions = search.getDialog().findViewById(R.id.suggestions);

            // Two letters with a full second elapsed still give no suggestions, so the length rule
            // holds even after a long pause.
            query.setText("Pa");
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // The main looper is idled after each clock step, so work the advanced clock posted to
            // the main thread runs before the adapter count is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, suggestions.getAdapter().getItemCount());

            // Two quick edits at the same virtual instant, then 299 ms: nothing yet. One more
            // millisecond makes 300 ms since the last edit, and two suggestions arrive, which
            // fixes the pause at 300 ms.
            query.setText("Paulis");
            query.setText("Paulista");
            clock.advanceTimeBy(299, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, suggestions.getAdapter().getItemCount());
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            idleUntil(() -> suggestions.getChildCount() == 2);

            // The second suggestion is picked. Its full address must land in the form's address
            // field, and the dialog must be removed.
            suggestions.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Av. Paulista, 2064 - Bela Vista, São Paulo - SP", ((EditText) form.findViewById(R.id.address)).getText().toString());
            assertFalse(search.isAdded());
        } finally {
            // Passing null restores the default computation schedulers. It is done in finally, so
            // a failed assertion cannot leave the fake clock in place for other tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void aTaskMadeOnTheDeviceIsQueuedThenTakesTheServersId() {
        signIn("dora", "dora123");
        TaskFormActivity form = Robolectric.buildActivity(TaskFormActivity.class).setup().get();
        // The nanoTime suffix makes the name unique, so the filters further down find this run's
        // task among rows left by earlier runs.
        String name = "Visita extra " + System.nanoTime();
        ((EditText) form.findViewById(R.id.taskName)).setText(name);

        // The description is missing: nothing is made.
        form.findViewById(R.id.finishButton).performClick();
        // Validation fails with a toast and the activity stays open, so the same form can be
        // completed and submitted again.
        assertEquals("Campos obrigatórios estão vazios", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // The date fields take "dd/MM/yyyy - HH:mm", built from today so the task falls in the day
        // read back by getTasks.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        ((EditText) form.findViewById(R.id.description)).setText("Combinada por telefone");
        ((EditText) form.findViewById(R.id.beginDate)).setText(today + " - 10:00");
        ((EditText) form.findViewById(R.id.endDate)).setText(today + " - 11:00");
        form.findViewById(R.id.finishButton).performClick();
        // The activity finishing is the only signal the save went through.
        idleUntil(form::isFinishing);

        // get() fails the test if no createtasksync row holds the name.
        SyncData create = queued("createtasksync").stream().filter(row -> row.getJson().contains(name)).findFirst().get();
        List<ScheduleTask> local = new LocalScheduleDS().getTasks(4, new Date()).blockingGet();
        ScheduleTask made = local.stream().filter(task -> task.getName().equals(name)).findFirst().get();
        // A task made on the device is flagged as such, and the queued JSON carries its local id.
        assertTrue(made.isCreatedOnDevice());
        assertTrue(create.getJson().contains("\"id\":" + made.getId()));

        // Creating the service is enough to start uploading the queue.
        Robolectric.buildService(QueueSyncService.class).create();

        // The row's guid leaving the queue marks the upload as done.
        idleUntil(() -> queued("createtasksync").stream().noneMatch(row -> row.getGuid().equals(create.getGuid())));
        ScheduleTask uploaded = idleFor(() -> new LocalScheduleDS().getTasks(4, new Date()).blockingGet().stream()
                .filter(task -> task.getName().equals(name)).findFirst().orElse(null));
        // A different id shows the local copy was rewritten with the id the server assigned.
        assertNotEquals(made.getId(), uploaded.getId());
    }
}
