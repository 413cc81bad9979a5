/*
 * Robolectric tests for grid forms built on small helpers. The helpers open a cell's question
 * dialog through UserSteps, then pick an option or type text and confirm with the positive button.
 * They also read the answer a cell shows and the message of the latest dialog. One test opens a
 * task's grid form from the schedule details screen and checks its computed cells, total score and
 * mandatory-reason handling before it is queued to "gridFormSync". The next test names a
 * standalone grid form, saves it as a draft, reopens it and queues it to
 * "standaloneGradeFormSync". The last test checks that recreating the screen drops an open
 * question dialog but keeps the grid. Queue checks compare against a count taken at the start, so
 * rows left by earlier tests do not matter.
 */
package com.cynolia.dkrotracking.view.gridform;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.gridCell;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.nameIt;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.questionDialog;
import static com.cynolia.dkrotracking.UserSteps.textField;
import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static com.cynolia.dkrotracking.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.ScheduleTaskDetailsActivity;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Filling and finishing a task grid form and a standalone grid form. */
@RunWith(AppTestRunner.class)
public class GridFormActivityTest {

    /**
     * The application context that the task details screen's intent factory needs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the list row showing that text and returns the screen it opens. */
    private static Intent tapRow(android.app.Activity screen, String text) {
        // Retries until a view with the text exists, because the list fills in after loading.
        View row = idleFor(() -> withText(screen.getWindow().getDecorView(), text));
        // The matched view is usually a text inside the row, so the loop climbs through parents to
        // the first one that handles clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric records a started activity instead of launching it, so the caller builds the
        // returned intent into a controller itself.
        return idleFor(() -> shadowOf(screen).getNextStartedActivity());
    }

    private static void choose(GridFormActivity form, int section, int row, int question, String option) {
        AlertDialog dialog = questionDialog(form, gridCell(form, section, row, question));
        // Finds the option by its visible label inside the dialog's view tree.
        withText(dialog.getWindow().getDecorView(), option).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that the chosen answer and any recomputed cells are applied
        // before the next step reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(GridFormActivity form, int section, int row, int question, String text) {
        AlertDialog dialog = questionDialog(form, gridCell(form, section, row, question));
        // Waits for the text field, which may appear only after the dialog has laid out its
        // question.
        EditText input = idleFor(() -> textField(dialog.getWindow().getDecorView()));
        input.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String answer(GridFormActivity form, int section, int row, int question) {
        // Reads the text shown in the cell, which also covers computed cells the user never
        // answers.
        return ((TextView) gridCell(form, section, row, question).findViewById(R.id.currentAnswer)).getText().toString();
    }

    private static String message() {
        // Relies on the last action having shown a dialog, since finishing reports its result in
        // one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aTaskGridFormComputesItsCellsFlagsATriggeredReasonMissingOrEmptyAndIsQueuedWhenFinished() {
        ScheduleTask task = todaysTask("ana", "ana123", 1001);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleFor(() -> withText(home.getWindow().getDecorView(), "Auditoria de gôndola"));
        // Counted first so the checks below look only at rows added by this test.
        int before = queued("gridFormSync").size();
        ScheduleTaskDetailsActivity details = Robolectric.buildActivity(ScheduleTaskDetailsActivity.class,
                ScheduleTaskDetailsActivity.newIntent(app, task, ScheduleDetailsPagerAdapter.FORMS_PAGE)).setup().get();
        GridFormActivity form = Robolectric.buildActivity(GridFormActivity.class, tapRow(details, "Auditoria de gôndola")).setup().get();
        // Waits until the grid adapter has bound rows, since gridCell needs them.
        idleUntil(() -> ((RecyclerView) form.findViewById(R.id.gridform)).getChildCount() > 0);

        choose(form, 0, 0, 0, "Cheio");
        type(form, 0, 0, 1, "10");
        type(form, 0, 0, 2, "3,5");
        // Typing 10 and "3,5" gives 35.00, the product of the two numbers; the comma is read as a
        // decimal separator, while the result prints with a dot and two decimals.
        assertEquals("35.00", answer(form, 0, 0, 3));
        // Choosing "Vazio" makes the reason question in this row required, and it is still
        // unanswered.
        choose(form, 0, 1, 0, "Vazio");
        choose(form, 1, 0, 0, "Cheio");
        assertEquals("10", answer(form, 1, 0, 1));
        assertEquals("14", ((TextView) form.findViewById(R.id.totalScore)).getText().toString());

        form.findViewById(R.id.finishForm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Existem perguntas obrigatórias pendentes.", message());
        // A refused finish queues nothing.
        assertEquals(before, queued("gridFormSync").size());

        // A reason left empty is still missing.
        type(form, 0, 1, 4, "");
        form.findViewById(R.id.finishForm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Existem perguntas obrigatórias pendentes.", message());
        assertEquals(before, queued("gridFormSync").size());

        type(form, 0, 1, 4, "Falta de estoque");
        form.findViewById(R.id.finishForm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Seu formulário foi salvo e será enviado em instantes", message());
        List<SyncData> sent = queued("gridFormSync");
        assertEquals(before + 1, sent.size());
        String json = sent.get(sent.size() - 1).getJson();
        // The queued payload carries the task's grid form id and the reason typed above.
        assertTrue(json, json.contains("\"taskGridFormId\":6001") && json.contains("Falta de estoque"));
    }

    @Test
    public void aStandaloneGridFormIsNamedKeptAsADraftAndQueuedWhenFinished() {
        HomeActivity home = openHome("dora", "dora123").get();
        int before = queued("standaloneGradeFormSync").size();
        Intent opening = tapRow(home, "Auditoria de gôndola");
        GridFormActivity form = Robolectric.buildActivity(GridFormActivity.class, opening).setup().get();
        nameIt("Loja 12");

        choose(form, 0, 0, 0, "Parcial");
        type(form, 0, 0, 1, "4");
        type(form, 0, 0, 2, "2");
        // Typing 4 and 2 gives 8.00, which again matches the product of the two typed answers.
        assertEquals("8.00", answer(form, 0, 0, 3));
        choose(form, 0, 1, 0, "Cheio");
        assertEquals("7", ((TextView) form.findViewById(R.id.totalScore)).getText().toString());
        form.findViewById(R.id.finishForm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Existem perguntas obrigatórias pendentes.", message());

        // Going back and confirming keeps the unfinished form as a draft under the name it was
        // given.
        form.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(form::isFinishing);

        // The same intent opens a new screen, which lists drafts in a dialog before anything is
        // shown.
        GridFormActivity again = Robolectric.buildActivity(GridFormActivity.class, opening).setup().get();
        AlertDialog drafts = idleFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        withText(drafts.getWindow().getDecorView(), "Loja 12").performClick();
        idleUntil(() -> ((RecyclerView) again.findViewById(R.id.gridform)).getChildCount() > 0);
        // The computed answer saved with the draft comes back without being typed again.
        assertEquals("8.00", answer(again, 0, 0, 3));
        choose(again, 1, 0, 0, "Vazio");
        // "Vazio" in this row makes the next cell show 0, where "Cheio" showed 10 in the first
        // test.
        assertEquals("0", answer(again, 1, 0, 1));
        again.findViewById(R.id.finishForm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Seu formulário foi salvo e será enviado em instantes", message());
        List<SyncData> sent = queued("standaloneGradeFormSync");
        assertEquals(before + 1, sent.size());
        assertTrue(sent.get(sent.size() - 1).getJson().contains("Loja 12"));
    }

    @Test
    public void aQuestionOpenWhenTheScreenTurnsClosesAndTheFormStays() {
        HomeActivity home = openHome("dora", "dora123").get();
        ActivityController<GridFormActivity> form = Robolectric.buildActivity(GridFormActivity.class, tapRow(home, "Auditoria de gôndola")).setup();
        nameIt("Loja 7");
        questionDialog(form.get(), gridCell(form.get(), 0, 0, 0));

        // Recreating the activity stands in for turning the screen; afterwards no fragment tagged
        // "question" remains, and the grid must load its rows again.
        form.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(form.get().getSupportFragmentManager().findFragmentByTag("question"));
        idleUntil(() -> ((RecyclerView) form.get().findViewById(R.id.gridform)).getChildCount() > 0);
    }
}
