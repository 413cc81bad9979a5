/*
 * Walks one standalone form through naming, answering, leaving, reopening and sending. Leaving
 * with back and confirming keeps the answers as a draft under the given name and starts
 * QueueSyncService. Reopening lists the drafts by name, and picking one resumes at the page
 * reached. Finishing then queues the form and removes the draft. The test deletes the queued row
 * at the end.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.currentPage;
import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.nameIt;
import static com.cynolia.dkrotracking.UserSteps.nextPage;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openStandaloneForm;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalStandaloneFormAnswersDS;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.QueueSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Filling a standalone flow form, kept as a named draft and sent. */
@RunWith(AppTestRunner.class)
public class StandaloneFormActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the most recent AlertDialog Robolectric recorded. Each call re-reads it, so after
     * one dialog is dismissed and another opens, it returns the new one.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aNamedFormIsKeptAsADraftTakenUpAgainAndQueuedWhenSent() {
        Intent opening = openStandaloneForm(openHome("carla", "carla123").get(), "Vistoria de loja");
        StandaloneFormActivity form = Robolectric.buildActivity(StandaloneFormActivity.class, opening).setup().get();

        // A blank name is refused and asked for again.
        nameIt("   ");
        // A name of only spaces is rejected with a dialog; accepting that dialog asks for the name
        // again.
        assertEquals("Digite um nome válido", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nameIt("Loja 7");

        // The first page is answered with a choice and the second with free text, and the form
        // reaches the third page before leaving.
        FormActivityTest.pick(currentPage(form), "Não");
        nextPage(form);
        ((EditText) currentPage(form).findViewById(R.id.answer)).setText("Fechada para reforma");
        nextPage(form);
        // Back asks for confirmation; accepting finishes the screen and starts QueueSyncService.
        form.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(form::isFinishing);
        assertEquals(QueueSyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        StandaloneFormActivity again = Robolectric.buildActivity(StandaloneFormActivity.class, opening).setup().get();
        // Reopening shows the saved drafts by name, and tapping the one named earlier resumes it.
        idleFor(() -> withText(latestDialog().getWindow().getDecorView(), "Loja 7")).performClick();
        lookFor(150);
        // The form resumes on the third page, where it was left.
        assertEquals("Foto da fachada", ((TextView) currentPage(again).findViewById(R.id.description)).getText().toString());
        nextPage(again);
        // Moving past that page ends the form with the saved-and-sending message.
        assertEquals("Seu formulário foi salvo e será enviado em instantes", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(again::isFinishing);

        SyncData sent = queued("standaloneFormSync").stream().filter(row -> row.getJson().contains("Loja 7")).findFirst().get();
        String json = sent.getJson();
        assertTrue(json, json.contains("\"formId\":\"form-vistoria\"") && json.contains("\"answer\":\"Fechada para reforma\""));
        // Sending removes the name from the form's drafts.
        assertFalse(new LocalStandaloneFormAnswersDS().getDraftNames("form-vistoria").blockingGet().contains("Loja 7"));
        // After the service start checked earlier, no further start was recorded.
        assertNull(shadowOf(app).getNextStartedService());
        new QueueSyncManager().deleteSynchronizedData(sent.getGuid()).blockingAwait();
    }
}
