/*
 * Refreshes the task list for one date on the IntentService worker thread and posts
 * UpdateTaskListEvent when the fetch succeeds; getIntent packs the date as a serializable extra.
 */
package com.cynolia.dkrotracking.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.cynolia.dkrotracking.helper.NetworkHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.ScheduleManager;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UpdateTaskListIntentService extends IntentService {

    public static Intent getIntent(Context context, Date date) {
        Intent intent = new Intent(context, UpdateTaskListIntentService.class);
        intent.putExtra("date", date);
        return intent;
    }

    public UpdateTaskListIntentService() {
        super(UpdateTaskListIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        ScheduleManager manager = new ScheduleManager();
        // A null intent falls back to the current date; an intent without the extra gives a null
        // date.
        Date date = intent != null ? ((Date) intent.getSerializableExtra("date")) : new Date();
        // The cache time is cleared even when there is no network and nothing is fetched.
        manager.clearCacheTime();
        // Offline calls return without fetching or posting any event.
        if (NetworkHelper.isConnected(this))
            manager.getTasks(
                    SessionHelper.getUserId(),
                    date,
                    true)
                    .subscribe(resources -> {
                        // The event is posted only on a successful fetch; a failure is only
                        // logged.
                        EventBus.getDefault().post(new UpdateTaskListEvent());
                        Log.d("IntentService", "Task List updated");
                    }, throwable -> Log.e("IntentService", "Task List update failed", throwable));
    }

    /**
     * Carries no data; receiving it is the only signal.
     */
    public static class UpdateTaskListEvent {

    }
}
