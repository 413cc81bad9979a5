/*
 * Robolectric test of a task's forms tab inside ScheduleTaskDetailsActivity. It sets up Bruno's
 * task 2001, syncs the form catalogue, selects the second tab and waits for two form rows, both
 * pending. It then opens the second form, answers its first page and keeps a draft on back. After
 * a pause and resume, that row reads "Em andamento". The form page is read with
 * FormActivityTest.page.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.repository.UpdateFormsRepository;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A task's forms tab: grid forms then flow forms, each with its state. */
@RunWith(AppTestRunner.class)
public class FormsListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins each laid-out row as "title: status", with "|" between rows. With no rows it returns
     * "".
     */
    private static String rows(RecyclerView forms) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < forms.getChildCount(); i++) {
            View row = forms.getChildAt(i);
            text.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.title)).getText())
                    .append(": ").append(((TextView) row.findViewById(R.id.status)).getText());
        }
        return text.toString();
    }

    @Test
    public void theFormsShowPendingThenInProgressOnceADraftIsSaved() {
        // Task 2001 is Bruno's task for today. The catalogue sync follows, so the tab has forms to
        // list.
        ScheduleTask task = todaysTask("bruno", "bruno123", 2001);
        UpdateFormsRepository.Companion.createDatabaseWithSyncRepository().sync().blockingLast();
        ActivityController<ScheduleTaskDetailsActivity> controller = Robolectric.buildActivity(ScheduleTaskDetailsActivity.class,
                ScheduleTaskDetailsActivity.newIntent(app, task, ScheduleDetailsPagerAdapter.FORMS_PAGE)).setup();
        ScheduleTaskDetailsActivity details = controller.get();
        ((TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // idleFor waits until the supplier returns non-null. The list view may not exist yet after
        // the tab switch, so null is returned until it exists and has laid out two rows.
        RecyclerView forms = idleFor(() -> {
            RecyclerView list = details.findViewById(R.id.forms);
            return list != null && list.getChildCount() == 2 ? list : null;
        });
        assertEquals("Checagem de EPI: Pendente|Entrega de material: Pendente", rows(forms));

        // The second row, "Entrega de material", opens FormActivity. The intent it started is
        // built here.
        forms.getChildAt(1).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), open.getComponent().getClassName());
        FormActivity form = Robolectric.buildActivity(FormActivity.class, open).setup().get();
        lookFor(150);
        View items = FormActivityTest.page(form);
        ((CheckBox) ((LinearLayout) items.findViewById(R.id.container)).getChildAt(0)).setChecked(true);
        form.findViewById(R.id.nextButton).performClick();
        lookFor(150);
        // Back offers to keep a draft.
        form.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(form::isFinishing);

        // Pausing and resuming the details screen makes the tab show the new state, which the test
        // waits for.
        controller.pause().resume();
        idleUntil(() -> rows(forms).equals("Checagem de EPI: Pendente|Entrega de material: Em andamento"));
    }
}
