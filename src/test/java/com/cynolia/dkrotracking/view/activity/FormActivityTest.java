/*
 * Robolectric tests that open FormActivity for a task's flow form and walk it page by page. Each
 * test first sets up a task for today and syncs the form catalogue. Helpers read the current pager
 * page, choose radio options, press next and draw touch strokes. The tests then answer each
 * question type and confirm the submission. Each one finds the queued "formSync" row for its
 * taskFormId, checks the answers in its JSON and then deletes that row.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.cameraSees;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static com.cynolia.dkrotracking.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.formsync.repository.UpdateFormsRepository;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.ui.form.FormDetails;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.fragment.question.DateQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.DateTimeQuestionFragment;
import com.cynolia.dkrotracking.view.fragment.question.TimeQuestionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Filling and submitting a task's flow form and the question types. */
@RunWith(AppTestRunner.class)
public class FormActivityTest {

    /**
     * The Robolectric application, used to build the form intents and to grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The page the form shows now, once its view is made (and its delayed prefill has run). */
    static View page(FormActivity form) {
        // Waits 150 ms first, so that the current page's fragment has built its view.
        lookFor(150);
        // The fragment is taken from the pager adapter at the current position, and its root view
        // is returned.
        Fragment page = (Fragment) form.viewPagerAdapter.instantiateItem(form.viewPager, form.viewPager.getCurrentItem());
        return page.getView();
    }

    /**
     * Checks the radio button whose label equals option. If no button in radioGroup matches, it
     * throws, so a missing option fails the test.
     */
    static void pick(View page, String option) {
        RadioGroup group = page.findViewById(R.id.radioGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(option)) {
                group.check(button.getId());
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /**
     * Every page change is followed by the same 150 ms wait, so page(form) afterwards sees the new
     * page.
     */
    static void next(FormActivity form) {
        form.findViewById(R.id.nextButton).performClick();
        lookFor(150);
    }

    /** Fetches the form catalogue as the forms tab does. */
    static void syncForms() {
        // blockingLast blocks until the sync stream ends, so the forms are stored before
        // FormActivity looks them up.
        UpdateFormsRepository.Companion.createDatabaseWithSyncRepository().sync().blockingLast();
    }

    @Test
    public void requiredAnswersAreAskedForTheFormulaIsWorkedOutAndTheSubmittedFormIsQueuedAndDone() {
        // Sets up task 1001 as one of Ana's tasks for today. FormDetails then names task 1001,
        // task form 5001 and form "form-vistoria".
        todaysTask("ana", "ana123", 1001);
        syncForms();
        FormActivity form = Robolectric.buildActivity(FormActivity.class,
                FormActivity.newIntent(app, new FormDetails(1001, 5001, "form-vistoria"))).setup().get();

        // "A loja estava aberta?" is required: left empty, the form stays on it.
        next(form);
        // The unanswered required question raises this toast, and the pager stays on page 0.
        assertEquals("Pergunta obrigatória", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.viewPager.getCurrentItem());
        // "Não" jumps to the remarks; going back to change it asks first, then the flow is whole again.
        pick(page(form), "Não");
        next(form);
        assertEquals("Observações", ((TextView) page(form).findViewById(R.id.description)).getText().toString());
        // Going back and changing the answer to "Sim" makes next ask for confirmation. Its
        // positive button is pressed on the following line, which restores the full flow.
        form.findViewById(R.id.previousButton).performClick();
        pick(page(form), "Sim");
        next(form);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        lookFor(150);
        // The number question shows its allowed range in its description.
        assertEquals("Clientes na loja (Min: 0.0, Max: 500.0)", ((TextView) page(form).findViewById(R.id.description)).getText().toString());

        // Customers: 0 to 500; a number beyond is shown in red.
        EditText customers = page(form).findViewById(R.id.answer);
        customers.setText("600");
        // 600 is above the maximum of 500, so the field turns red (0xFFD32F2F). 40 is within
        // 0–500, so it goes back to black.
        assertEquals(0xFFD32F2F, customers.getCurrentTextColor());
        customers.setText("40");
        assertEquals(Color.BLACK, customers.getCurrentTextColor());
        next(form);
        ((EditText) page(form).findViewById(R.id.answer)).setText("12.5");
        // With 40 customers and 12.5 on the next question, the formula page shows 40 × 12.5 = 500,
        // formatted with two decimals as "500.00".
        next(form);
        // The estimate is P2*P3, worked out by the form.
        assertEquals("500.00", ((EditText) page(form).findViewById(R.id.answer)).getText().toString());
        // Two more pages are passed without an answer.
        next(form);
        next(form);

        // The façade photo: the camera app hands a picture back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        page(form).findViewById(R.id.photoButton).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result hands a 64×48 bitmap back in the "data" extra, where a camera capture returns
        // its thumbnail.
        shadowOf(form).receiveResult(camera, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        next(form);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The final confirmation submits the form; the test waits until the activity is finishing.
        idleUntil(form::isFinishing);

        // The queue can hold rows from other forms, so the row is chosen by this form's taskFormId
        // of 5001.
        SyncData sent = queued("formSync").stream().filter(row -> row.getJson().contains("\"taskFormId\":5001")).findFirst().get();
        String json = sent.getJson();
        assertTrue(json, json.contains("\"formId\":\"form-vistoria\"") && json.contains("\"taskId\":1001"));
        assertTrue(json, json.contains("\"answer\":\"40\"") && json.contains("\"answer\":\"500.00\""));
        assertTrue(json, json.contains("\"fileType\":\"jpeg\""));
        // Submission also marks the task's first form as completed in the local schedule.
        assertTrue(new LocalScheduleDS().getTaskById(1001).blockingGet().getTaskForms().get(0).getCompleted());
        // Submitting starts QueueSyncService to send the queue.
        assertEquals(QueueSyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The checked row is deleted by its guid, so it does not stay in the queue for later
        // tests.
        new QueueSyncManager().deleteSynchronizedData(sent.getGuid()).blockingAwait();
    }

    /**
     * Looks up a view by its text and casts it to CheckBox; it fails with a ClassCastException if
     * that view is not a checkbox.
     */
    private static CheckBox box(View view, String text) {
        return (CheckBox) withText(view, text);
    }

    /**
     * xy holds x,y pairs: ACTION_DOWN at the first pair, ACTION_MOVE at each later pair, and
     * ACTION_UP at the last pair. Event times rise with the index. For 10,10,40,30,80,20 this
     * gives down (10,10) at now, moves to (40,30) at now+2 and (80,20) at now+4, and up (80,20) at
     * now+6. At least one pair is needed.
     */
    private static void stroke(View pad, float... xy) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    @Test
    public void severalOptionsADateATextAndASignatureGoIntoTheSentForm() {
        // Task 1002 belongs to Ana; this test fills its delivery form, task form 5002.
        todaysTask("ana", "ana123", 1002);
        syncForms();
        FormActivity form = Robolectric.buildActivity(FormActivity.class,
                FormActivity.newIntent(app, new FormDetails(1002, 5002, "form-entrega"))).setup().get();

        View items = page(form);
        box(items, "Display de chão").setChecked(true);
        box(items, "Cartazes").setChecked(true);
        box(items, "Cartazes").setChecked(false);
        box(items, "Amostras").setChecked(true);
        next(form);
        // The date picker hands back 14/12/2026.
        page(form);
        ((DateQuestionFragment) form.viewPagerAdapter.instantiateItem(form.viewPager, form.viewPager.getCurrentItem()))
                .onDateSet(null, 2026, 11, 14);
        // The picker's month is zero-based, so month 11 with day 14 of 2026 is shown as
        // 14/12/2026.
        assertEquals("14/12/2026", ((EditText) page(form).findViewById(R.id.answer)).getText().toString());
        next(form);
        next(form);
        ((EditText) page(form).findViewById(R.id.answer)).setText("Marcos Silva");
        next(form);

        // The signature is required: the form waits for it to be drawn.
        next(form);
        assertEquals("Pergunta obrigatória", ShadowToast.getTextOfLatestToast());
        // The required signature pad counts as answered once a stroke of three points is drawn on
        // it.
        stroke(page(form).findViewById(R.id.signatureView), 10, 10, 40, 30, 80, 20);
        next(form);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(form::isFinishing);

        SyncData sent = queued("formSync").stream().filter(row -> row.getJson().contains("\"taskFormId\":5002")).findFirst().get();
        String json = sent.getJson();
        // Only the two checked options are sent, as selectedOptions [311,313].
        assertTrue(json, json.contains("\"selectedOptions\":[311,313]"));
        assertTrue(json, json.contains("\"answer\":\"14/12/2026\"") && json.contains("\"answer\":\"Marcos Silva\""));
        // Question 215 is checked along with a jpeg file type.
        assertTrue(json, json.contains("\"questionId\":215") && json.contains("\"fileType\":\"jpeg\""));
        new QueueSyncManager().deleteSynchronizedData(sent.getGuid()).blockingAwait();
    }

    @Test
    public void aDrawingAScannedCodeADocumentAnEmailATimeAndADateTimeGoIntoTheSentForm() {
        // Uses Ana's task 1002 again, this time with task form 5004.
        todaysTask("ana", "ana123", 1002);
        syncForms();
        FormActivity form = Robolectric.buildActivity(FormActivity.class,
                FormActivity.newIntent(app, new FormDetails(1002, 5004, "form-cadastro"))).setup().get();

        // The sketch is required: the form waits for it to be drawn.
        next(form);
        assertEquals("Pergunta obrigatória", ShadowToast.getTextOfLatestToast());
        // The required sketch uses the same pad view and the same stroke helper as the signature.
        stroke(page(form).findViewById(R.id.signatureView), 10, 10, 60, 40, 90, 10);
        next(form);

        // The equipment's code is read off its QR label.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // cameraSees sets the text that the QR scan will return. The longer 300 ms wait then lets
        // the scan result reach the answer field.
        cameraSees("EQ-4471");
        page(form).findViewById(R.id.qrCodeButton).performClick();
        lookFor(300);
        assertEquals("EQ-4471", ((TextView) page(form).findViewById(R.id.answer)).getText().toString());
        next(form);

        // The CPF is typed digit by digit and the field masks it as it goes, also after leaving it half typed.
        EditText cpf = page(form).findViewById(R.id.answer);
        // "12345678909" has one '0', the tenth digit. At that digit the test leaves the page and
        // comes back, then takes the field again because the page's view may have been rebuilt.
        // The last two digits are typed into the new field, and the mask must still produce
        // "123.456.789-09".
        for (char digit : "12345678909".toCharArray()) {
            if (digit == '0') {
                next(form);
                form.findViewById(R.id.previousButton).performClick();
                cpf = page(form).findViewById(R.id.answer);
            }
            cpf.append(String.valueOf(digit));
        }
        assertEquals("123.456.789-09", cpf.getText().toString());
        next(form);

        // A mistyped e-mail is refused; corrected, the form goes on.
        EditText email = page(form).findViewById(R.id.answer);
        email.setText("joao@loja");
        next(form);
        assertEquals("Pergunta obrigatória", ShadowToast.getTextOfLatestToast());
        assertEquals("E-mail do responsável", ((TextView) page(form).findViewById(R.id.description)).getText().toString());
        email.setText("joao@loja.com.br");
        next(form);

        // page(form) is called first, so the fragment's view exists before its time callback is
        // invoked.
        page(form);
        ((TimeQuestionFragment) form.viewPagerAdapter.instantiateItem(form.viewPager, form.viewPager.getCurrentItem()))
                .onTimeSet(null, 9, 5, 0);
        next(form);
        page(form);
        DateTimeQuestionFragment nextVisit = (DateTimeQuestionFragment) form.viewPagerAdapter.instantiateItem(form.viewPager, form.viewPager.getCurrentItem());
        // Month 0 is January. The date and time callbacks together give "20/01/2026 - 14:30".
        nextVisit.onDateSet(null, 2026, 0, 20);
        nextVisit.onTimeSet(null, 14, 30, 0);
        assertEquals("20/01/2026 - 14:30", ((EditText) page(form).findViewById(R.id.answer)).getText().toString());
        next(form);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(form::isFinishing);

        SyncData sent = queued("formSync").stream().filter(row -> row.getJson().contains("\"taskFormId\":5004")).findFirst().get();
        String json = sent.getJson();
        assertTrue(json, json.contains("\"questionId\":231") && json.contains("\"fileType\":\"jpeg\""));
        assertTrue(json, json.contains("\"answer\":\"EQ-4471\"") && json.contains("\"answer\":\"123.456.789-09\""));
        assertTrue(json, json.contains("\"answer\":\"joao@loja.com.br") && json.contains("\"answer\":\"09:05\""));
        assertTrue(json, json.contains("\"answer\":\"20/01/2026 - 14:30\""));
        new QueueSyncManager().deleteSynchronizedData(sent.getGuid()).blockingAwait();
    }
}
