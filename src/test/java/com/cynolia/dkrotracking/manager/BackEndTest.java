package com.cynolia.dkrotracking.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.User;
import com.cynolia.dkrotracking.model.response.LoginResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Sign-in, the queue upload and the schedule delta against the stand-in server (J2, J17, J18). */
@RunWith(AppTestRunner.class)
public class BackEndTest {

    private static HttpException httpError(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return (HttpException) e.getCause();
        }
        throw new AssertionError("the call succeeded");
    }

    private static LoginResponse signIn(String username, String password) {
        return new AuthenticationManager().login(new User(username, password, "fcm")).blockingFirst();
    }

    private static SyncData row(String method, String json, String token) {
        SyncData data = new SyncData();
        data.setMethod(method);
        data.setJson(json);
        data.setUserId(1);
        data.setUserToken(token);
        return data;
    }

    @Test
    public void signsInAndRefusesAWrongPassword() {
        assertEquals(401, httpError(() -> signIn("ana", "wrong")).code());
        LoginResponse response = signIn("ana", "ana123");
        SessionHelper.setToken(response.getToken());
        assertEquals(1, response.getUserId());
        assertTrue(response.getPermissions().isCalendar());
        assertEquals(response.getWorkshift().getUserId(), response.getUserId());
    }

    @Test
    public void uploadsQueuedRowsAndAnswersTheirErrors() throws Exception {
        String token = signIn("ana", "ana123").getToken();
        SessionHelper.setToken(token);
        QueueSyncManager queue = new QueueSyncManager();
        long taskId = new ScheduleManager().getTasks(1, new Date(), true).blockingGet().get(0).getId();

        SyncData done = row("taskSync", "{\"taskId\":" + taskId + ",\"percCompleted\":100}", token);
        assertEquals(done.getGuid(), queue.sendSyncData(done).blockingFirst().getGuid());

        assertEquals(401, httpError(() -> queue.sendSyncData(row("taskSync", "{\"taskId\":" + taskId + "}", "stale")).blockingFirst()).code());

        SyncData unknown = row("taskSync", "{\"taskId\":987654}", token);
        HttpException refused = httpError(() -> queue.sendSyncData(unknown).blockingFirst());
        assertEquals(400, refused.code());
        assertEquals(unknown.getGuid(), refused.response().errorBody().string());
    }

    @Test
    public void schedulesComeAsDeltas() {
        String token = signIn("ana", "ana123").getToken();
        SessionHelper.setToken(token);
        ScheduleManager schedule = new ScheduleManager();
        List<ScheduleTask> first = schedule.getTasks(1, new Date(), true).blockingGet();
        assertTrue(first.size() > 1);
        ScheduleTask changed = first.get(first.size() - 1);
        assertFalse(changed.getStatus() == 100);

        new QueueSyncManager().sendSyncData(row("taskSync", "{\"taskId\":" + changed.getId() + ",\"percCompleted\":100}", token)).blockingFirst();
        List<ScheduleTask> again = schedule.getTasks(1, new Date(), true).blockingGet();
        assertEquals(first.size(), again.size());
        assertEquals(100, again.stream().filter(task -> task.getId() == changed.getId()).findFirst().get().getStatus());
    }
}
