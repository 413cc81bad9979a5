/*
 * Signs in as bruno and sends two forms, then opens Profile from Home and checks that the log
 * count reads 2. Tapping the log row opens the dialog tagged logs, which lists the forms in the
 * order they were sent. After the services Home started are drained, tapping resend on the second
 * row must start QueueSyncService with exactly one standaloneFormSync item, whose JSON equals that
 * log's sync data. Running the service must empty that queue and raise the log to three entries.
 */
package com.cynolia.dkrotracking.view.profile.logs;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.openProfile;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.sendForm;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static com.cynolia.dkrotracking.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.FormLogDataSource;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.ProfileActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The local log of the forms this device uploaded, shown from Profile, and its resend. */
@RunWith(AppTestRunner.class)
public class LogFormDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileCountsTheUploadedFormsAndAResendUploadsTheLoggedFormAgain() {
        Intent intent = signIn("bruno", "bruno123");
        sendForm("form-cadastro", "Ponto 7");
        sendForm("form-vistoria", "Loja 9");
        // Home is built from the sign-in intent, and openProfile starts Profile from that Home.
        ProfileActivity profile = openProfile(Robolectric.buildActivity(HomeActivity.class, intent).setup().get()).get();
        assertEquals("2", ((TextView) profile.findViewById(R.id.logCount)).getText().toString());

        profile.findViewById(R.id.linearLayoutLog).performClick();
        // Idling the main looper runs the pending fragment transaction that shows the dialog, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("logs");
        RecyclerView logs = dialog.getDialog().findViewById(R.id.recyclerViewLogs);
        // Rows follow send order: Ponto 7 was sent first, so it sits at position 0.
        assertEquals("Ponto 7", text(logs.getChildAt(0), R.id.formName));
        assertEquals("Loja 9", text(logs.getChildAt(1), R.id.formName));
        // The loop empties the record of started services, so the next service read after the
        // click can only be the one the resend started.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services Home started
        }
        logs.getChildAt(1).findViewById(R.id.resendButton).performClick();

        Intent upload = idleFor(() -> shadowOf(app).getNextStartedService());
        assertEquals(QueueSyncService.class.getName(), upload.getComponent().getClassName());
        List<SyncData> resent = queued("standaloneFormSync");
        assertEquals(1, resent.size());
        // Index 1 of the stored logs is Loja 9, the row whose resend was tapped, so the queued
        // JSON must match that entry's sync data.
        assertEquals(new FormLogDataSource().getAllFormLogs().get(1).getSyncData().getJson(), resent.get(0).getJson());
        // create() runs only the service's onCreate, with the upload intent attached. The queue is
        // then expected to drain.
        Robolectric.buildService(QueueSyncService.class, upload).create();
        idleUntil(() -> queued("standaloneFormSync").isEmpty());
        // Two sends plus one resend give three entries, so a resend adds a log entry instead of
        // replacing the old one.
        assertEquals(3, new FormLogDataSource().getAllFormLogs().size());
    }
}
