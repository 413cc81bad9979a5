/*
 * Drives the QR attendance screen for one of bruno's tasks after the employee directory has been
 * synced. Badges are shown one after another with cameraSees, each followed by lookFor(300), and
 * the status text is read after each one. The test then checks three things: the task's attendance
 * item, the separate presence store and the rows queued for upload. Only rows queued after the
 * sync are counted, so rows already waiting do not affect the totals.
 */
package com.cynolia.dkrotracking.newchecklist.camera;

import static com.cynolia.dkrotracking.UserSteps.cameraSees;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.newchecklist.LocalEmployeePresenceDS;
import com.cynolia.dkrotracking.newchecklist.manuallycheck.ManuallyCheckActivity;
import com.cynolia.dkrotracking.newchecklist.sync.NewChecklistSyncManager;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Attendance marked by pointing the camera at badges' QR codes. */
@RunWith(AppTestRunner.class)
public class ChecklistCameraActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachKnownBadgeIsMarkedOnceAndAnUnknownOneIsNotFound() {
        // Task 2002 is the task whose attendance list the scanned badges are matched against.
        ScheduleTask task = todaysTask("bruno", "bruno123", 2002);
        AtomicBoolean synced = new AtomicBoolean();
        // forceSync takes a Kotlin callback, so the lambda must return Unit; it flips the flag
        // that idleUntil waits on, so scanning starts only after the directory has been loaded.
        new NewChecklistSyncManager().forceSync(app, () -> {
            synced.set(true);
            return Unit.INSTANCE;
        });
        idleUntil(synced::get);
        // Snapshot of the guids queued so far, so that the later count includes only rows added by
        // the scans.
        Set<String> before = new QueueSyncManager().getDataToSync().map(SyncData::getGuid).toList().blockingGet()
                .stream().collect(Collectors.toSet());
        // The camera permission is granted before the activity is built and set up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        cameraSees("B-1003");
        ChecklistCameraActivity camera = Robolectric.buildActivity(ChecklistCameraActivity.class,
                ChecklistCameraActivity.Companion.createIntent(app, task)).setup().get();
        TextView value = camera.findViewById(R.id.value);

        lookFor(300);
        // B-1003 belongs to the task's own list, so it is marked by name.
        assertEquals("Marcado presença para: Eduardo Alves", value.getText().toString());
        cameraSees("B-1004");
        lookFor(300);
        // B-1004 is found in the directory, not in the task's list, and is still marked.
        assertEquals("Marcado presença para: Fernanda Dias", value.getText().toString());
        cameraSees("B-9999");
        lookFor(300);
        // A badge with no directory entry gives the not-found text and marks no one.
        assertEquals("Cadastro não encontrado", value.getText().toString());
        // the last badge marked, shown again, is not marked twice
        cameraSees("B-1004");
        lookFor(300);
        // The text is the not-found message again, which shows that repeating B-1004 did not
        // report a new mark.
        assertEquals("Cadastro não encontrado", value.getText().toString());
        // a badge of the task's own list, shown again after another, is reported present
        cameraSees("B-1003");
        lookFor(300);
        assertEquals("Eduardo Alves já está presente", value.getText().toString());

        // Eduardo's mark is stored on the task itself, as attendance item 9101 set to done.
        assertTrue(new LocalScheduleDS().getTaskById(2002).blockingGet().findChecklistAttendanceItem(9101).isDone());
        // Fernanda's mark is stored as a separate presence record, keyed by the enrolment-and-name
        // text and the task id 2002.
        assertNotNull(new LocalEmployeePresenceDS().getPresence("MAT-2004 - Fernanda Dias", 2002));
        // Every new row must use the addTaskAttendance method; peek asserts this on each row
        // before its JSON is collected.
        List<String> queued = new QueueSyncManager().getDataToSync().toList().blockingGet().stream()
                .filter(row -> !before.contains(row.getGuid()))
                .peek(row -> assertEquals("addTaskAttendance", row.getMethod()))
                .map(SyncData::getJson).collect(Collectors.toList());
        // Exactly two rows, one per person newly marked; the repeated scans queued nothing.
        assertEquals(2, queued.size());
        // Eduardo's row carries the item id 9101 and userId 13.
        assertTrue(queued.toString(), queued.stream().anyMatch(json -> json.contains("\"id\":9101") && json.contains("\"userId\":13")));
        // Fernanda's row carries the attendance text and userId 14 but no "id" key, because she
        // has no item in the task's list.
        assertTrue(queued.toString(), queued.stream().anyMatch(json -> json.contains("\"attendance\":\"MAT-2004 - Fernanda Dias\"")
                && json.contains("\"userId\":14") && !json.contains("\"id\"")));

        // The manual-entry button must start ManuallyCheckActivity, read from the shadow's next
        // started activity.
        camera.findViewById(R.id.fabOpenManually).performClick();
        assertEquals(ManuallyCheckActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }
}
