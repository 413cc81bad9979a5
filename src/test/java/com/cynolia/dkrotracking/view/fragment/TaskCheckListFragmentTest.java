/*
 * Opens ana's task 1001 on its checklist page and ticks one item by tapping and another by
 * scanning its text as a QR code. An unknown code must raise the invalid-code alert. The queue is
 * snapshotted by guid first, so only rows added here are checked: exactly two checklistsync rows,
 * one per ticked item with its source, plus a started QueueSyncService.
 */
package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.cameraSees;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.CheckListItem;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.ScheduleTaskDetailsActivity;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The task checklist ticked by a tap and by a QR code. */
@RunWith(AppTestRunner.class)
public class TaskCheckListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Guids of every queued row, used to tell this test's rows from earlier ones.
     */
    private static Set<String> queuedGuids() {
        return new QueueSyncManager().getDataToSync().map(SyncData::getGuid).toList().blockingGet()
                .stream().collect(Collectors.toSet());
    }

    @Test
    public void aTapAndAScannedCodeTickItemsAndQueueThemAndAnUnknownCodeIsFlagged() {
        ScheduleTask task = todaysTask("ana", "ana123", 1001);
        // The first item is ticked by tap and the second by camera. The third stays unticked.
        CheckListItem tapped = task.getCheckListItems().get(0);
        CheckListItem scanned = task.getCheckListItems().get(1);
        Set<String> before = queuedGuids();
        ScheduleTaskDetailsActivity details = Robolectric.buildActivity(ScheduleTaskDetailsActivity.class,
                ScheduleTaskDetailsActivity.newIntent(app, task, ScheduleDetailsPagerAdapter.CHECKLIST_PAGE)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = details.findViewById(R.id.optionsList);
        assertEquals(3, list.getAdapter().getItemCount());

        // The row's click alone ticks the item; no dialog follows.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The camera is set to see the second item's text before scanning starts, so the first
        // read matches it.
        cameraSees(scanned.getText());
        details.findViewById(R.id.fabReadQRCode).performClick();
        lookFor(300);
        assertEquals(View.VISIBLE, details.findViewById(R.id.qrCodeContainer).getVisibility());
        assertEquals(app.getString(R.string.completed_check, scanned.getText()),
                ((TextView) details.findViewById(R.id.currentCheck)).getText().toString());
        // The scanner stays open after a match, so a second code is read without another button
        // tap.
        cameraSees("CODIGO-DESCONHECIDO");
        lookFor(300);
        assertEquals(View.VISIBLE, details.findViewById(R.id.invalidQrCodeAlert).getVisibility());

        List<String> queued = new QueueSyncManager().getDataToSync().toList().blockingGet().stream()
                .filter(row -> !before.contains(row.getGuid()))
                .peek(row -> assertEquals("checklistsync", row.getMethod()))
                .map(SyncData::getJson).collect(Collectors.toList());
        // Exactly two new rows means the unknown code queued nothing.
        assertEquals(2, queued.size());
        // The queued JSON is the failure message, so a mismatch shows what was actually queued.
        assertTrue(queued.toString(), queued.stream().anyMatch(json -> json.contains("\"id\":" + tapped.getId())
                && json.contains("\"done\":true") && json.contains("\"checkSource\":\"manual\"")));
        assertTrue(queued.toString(), queued.stream().anyMatch(json -> json.contains("\"id\":" + scanned.getId())
                && json.contains("\"done\":true") && json.contains("\"checkSource\":\"camera\"")));
        boolean uploading = false;
        // Every started service is drained, and any QueueSyncService among them counts, whatever
        // else was started.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            uploading |= started.getComponent().getClassName().equals(QueueSyncService.class.getName());
        }
        assertTrue(uploading);
    }
}
