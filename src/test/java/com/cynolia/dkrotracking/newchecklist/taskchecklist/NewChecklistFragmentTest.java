/*
 * Opens ScheduleTaskDetailsActivity on the attendance page for a task that UserSteps stores for
 * "ana". It checks the rows the list shows, what ticking a row stores and queues for sync, and
 * which screen the scanner button starts. The second test gives the task an id with no stored
 * task. It routes RxJava errors into a list, so that errors raised outside the test's own calls
 * still fail it.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist;

import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.newchecklist.Employee;
import com.cynolia.dkrotracking.newchecklist.PresenceCallback;
import com.cynolia.dkrotracking.newchecklist.PresenceManager;
import com.cynolia.dkrotracking.newchecklist.camera.ChecklistCameraActivity;
import com.cynolia.dkrotracking.newchecklist.manuallycheck.ManuallyCheckActivity;
import com.cynolia.dkrotracking.view.activity.ScheduleTaskDetailsActivity;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A task's attendance list: its entries and the local presences, ticking an entry, the scanner. */
@RunWith(AppTestRunner.class)
public class NewChecklistFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The row must already be laid out, or findViewHolderForAdapterPosition returns null; so
     * callers idle the main looper first.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item)).getText().toString();
    }

    @Test
    public void listsTheEntriesAndLocalPresencesAndTickingAnEntryQueuesIt() {
        ScheduleTask task = todaysTask("ana", "ana123", 1002);
        // A presence for a name not among the entries is stored before the screen opens, so it
        // must appear further down the list; the callbacks' results are not needed.
        new PresenceManager().markPresenceWithCallback("Visitante Rui", task, null, new PresenceCallback() {
            @Override
            public void success(Employee employee) {
            }

            @Override
            public void alreadyExists(Employee employee) {
            }
        });
        // Only the GUIDs already queued are kept, so that the tick's own rows can be singled out
        // below.
        Set<String> before = new QueueSyncManager().getDataToSync().map(SyncData::getGuid).toList().blockingGet()
                .stream().collect(Collectors.toSet());
        ScheduleTaskDetailsActivity details = Robolectric.buildActivity(ScheduleTaskDetailsActivity.class,
                ScheduleTaskDetailsActivity.newIntent(app, task, ScheduleDetailsPagerAdapter.CHECKLIST_ATTENDANCE_PAGE)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = details.findViewById(R.id.checklistRecyclerView);
        int rows = list.getAdapter().getItemCount();
        assertEquals("MAT-2001 - Carlos Pereira", text(list, 1));
        assertEquals("MAT-2002 - Daniela Rocha", text(list, 2));
        // At least five rows ensure the search from position 4 has a row to look at.
        assertTrue(rows >= 5);
        assertTrue(java.util.stream.IntStream.range(4, rows).anyMatch(row -> text(list, row).equals("Visitante Rui")));

        CheckBox carlos = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item);
        // The tick flips whatever state the stored data gave, so the test expects the opposite of
        // this value rather than a fixed one.
        boolean wasPresent = carlos.isChecked();
        carlos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 9001 is the row labelled "MAT-2001 - Carlos Pereira", and its stored done flag
        // must follow the tick.
        assertEquals(!wasPresent, new LocalScheduleDS().getTaskById(1002).blockingGet().findChecklistAttendanceItem(9001).isDone());
        // Each newly queued row must use the addTaskAttendance method, and exactly one may appear.
        // Its JSON must carry the entry id, the new checked state and the row's label.
        List<String> queued = new QueueSyncManager().getDataToSync().toList().blockingGet().stream()
                .filter(row -> !before.contains(row.getGuid()))
                .peek(row -> assertEquals("addTaskAttendance", row.getMethod()))
                .map(SyncData::getJson).collect(Collectors.toList());
        assertEquals(1, queued.size());
        assertTrue(queued.get(0), queued.get(0).contains("\"id\":9001") && queued.get(0).contains("\"isChecked\":" + !wasPresent)
                && queued.get(0).contains("\"attendance\":\"MAT-2001 - Carlos Pereira\""));

        details.findViewById(R.id.fabOpenCode).performClick();
        Intent camera = shadowOf(details).getNextStartedActivity();
        assertEquals(ChecklistCameraActivity.class.getName(), camera.getComponent().getClassName());
    }

    @Test
    public void aTaskNoLongerStoredHereLeavesTheListEmptyWithoutFailing() {
        ScheduleTask task = todaysTask("ana", "ana123", 1002);
        // With id 1999 the screen finds no stored task, and must still open and stay empty.
        task.setId(1999);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ScheduleTaskDetailsActivity details = Robolectric.buildActivity(ScheduleTaskDetailsActivity.class,
                    ScheduleTaskDetailsActivity.newIntent(app, task, ScheduleDetailsPagerAdapter.CHECKLIST_ATTENDANCE_PAGE)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0, ((RecyclerView) details.findViewById(R.id.checklistRecyclerView)).getAdapter().getItemCount());
            // nor do the scanner and the manual check it leads to
            details.findViewById(R.id.fabOpenCode).performClick();
            // Each screen is built from the intent the previous one actually started, so the
            // scanner and manual check screens open with the missing task too.
            ChecklistCameraActivity camera = Robolectric.buildActivity(ChecklistCameraActivity.class,
                    shadowOf(details).getNextStartedActivity()).setup().get();
            camera.findViewById(R.id.fabOpenManually).performClick();
            Robolectric.buildActivity(ManuallyCheckActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Any error passed to RxJava's handler while opening these screens lands here and
            // fails the test.
            assertEquals(new ArrayList<>(), errors);
        } finally {
            // The handler is reset even when an assertion fails, so later tests in this sandbox
            // get RxJava's default error handling again.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
