/*
 * Checks QueueSyncService's upload of the offline queue for carla. The queue holds her own clock
 * mark, two rows of user 99 with an expired token and a task row with her valid token but an
 * unknown task. After the service runs, the mark and the refused task row are deleted. The expired
 * rows stay with their token cleared, and the service stops itself.
 */
package com.cynolia.dkrotracking.service;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.datasource.database.FormLogDataSource;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.model.SyncData;

import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The offline queue upload. */
@RunWith(AppTestRunner.class)
public class QueueSyncServiceTest {

    /**
     * Finds a queued row by guid; empty once that row has been deleted.
     */
    private static Optional<SyncData> queued(String guid) {
        return new QueueSyncManager().getDataToSync().filter(row -> row.getGuid().equals(guid))
                .toList().blockingGet().stream().findFirst();
    }

    /**
     * Builds and saves one queue row; blockingSubscribe waits until the save completes.
     */
    private static SyncData queue(long userId, String method, String json, String token) {
        SyncData row = new SyncData();
        row.setMethod(method);
        row.setJson(json);
        row.setUserId(userId);
        row.setUserToken(token);
        new QueueSyncManager().saveSyncData(row).blockingSubscribe();
        return row;
    }

    @Test
    public void sentRowsAreDeletedAnExpiredOneWaitsUnloggedAndARefusedOneIsDropped() {
        signIn("carla", "carla123");
        QueueSyncManager queue = new QueueSyncManager();
        List<SyncData> before = queue.getDataToSync().toList().blockingGet();
        new TimeTrackingManager().markTime(1).blockingAwait();
        // The clock mark is the first row whose guid was not in the snapshot taken before
        // markTime.
        SyncData mark = queue.getDataToSync().filter(row -> !before.stream().anyMatch(old -> old.getGuid().equals(row.getGuid())))
                .blockingFirst();
        SyncData expired = queue(99, "timeTrackAppointmentSync", "{\"timestamp\":\"2026-01-05T08:00:00.000Z\",\"typeId\":1}", "expired");
        SyncData expiredForm = queue(99, "standaloneFormSync", "{\"formId\":\"form-cadastro\",\"name\":\"Ponto 8\"}", "expired");
        // A valid token for user 3 on task 987654, which the server refuses.
        SyncData refused = queue(3, "taskSync", "{\"taskId\":987654,\"percCompleted\":100}", SessionHelper.getToken());

        // Only create is called, and the test still expects the queue processed and the service
        // stopped by itself.
        QueueSyncService service = Robolectric.buildService(QueueSyncService.class).create().get();

        // Both the sent mark and the refused row are deleted from the queue.
        idleUntil(() -> !queued(mark.getGuid()).isPresent() && !queued(refused.getGuid()).isPresent());
        idleUntil(() -> queued(expired.getGuid()).get().getUserToken() == null && queued(expiredForm.getGuid()).get().getUserToken() == null);
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        // An expired row keeps its method; only its token is cleared.
        assertEquals("timeTrackAppointmentSync", queued(expired.getGuid()).get().getMethod());
        assertNull(queued(mark.getGuid()).orElse(null));
        // A form that did not go is not in the log of uploaded forms.
        assertEquals(List.of(), new FormLogDataSource().getAllFormLogs());
    }
}
