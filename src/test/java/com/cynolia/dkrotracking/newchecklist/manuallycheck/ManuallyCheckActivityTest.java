/*
 * Drives the manual attendance screen for task 1002 twice after syncing the employee directory.
 * The first pass narrows the list by search, taps Fernanda's entry and confirms the dialog. The
 * second pass types a name and uses the create-new button, so the typed query itself becomes the
 * recorded name. Each pass must end with the success toast, the screen finishing and a presence
 * record for that name and task.
 */
package com.cynolia.dkrotracking.newchecklist.manuallycheck;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.todaysTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.newchecklist.LocalEmployeePresenceDS;
import com.cynolia.dkrotracking.newchecklist.sync.NewChecklistSyncManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendance marked by hand: search the directory and pick someone, or enter a new name. */
@RunWith(AppTestRunner.class)
public class ManuallyCheckActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the screen through setup, then runs pending main-looper work so the list and search
     * are ready before the test touches them.
     */
    private ManuallyCheckActivity open(ScheduleTask task) {
        ManuallyCheckActivity screen = Robolectric.buildActivity(ManuallyCheckActivity.class,
                ManuallyCheckActivity.Companion.createIntent(app, task)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Confirms the most recent AlertDialog through its positive button, then idles the main looper
     * so the save, toast and finish take place before the asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchedEmployeeOrANewNameIsMarkedPresentAfterConfirming() {
        ScheduleTask task = todaysTask("ana", "ana123", 1002);
        AtomicBoolean synced = new AtomicBoolean();
        // The Kotlin callback must return Unit; the flag it sets lets idleUntil wait until the
        // directory is stored locally.
        new NewChecklistSyncManager().forceSync(app, () -> {
            synced.set(true);
            return Unit.INSTANCE;
        });
        idleUntil(synced::get);

        ManuallyCheckActivity screen = open(task);
        SearchView search = screen.findViewById(R.id.searchBarInput);
        RecyclerView list = screen.findViewById(R.id.checklistRecyclerView);
        search.setQuery("MAT-200", false);
        // "MAT-200" matches four entries, "fe" lists none and "fern" narrows the list to Fernanda
        // alone.
        assertEquals(4, list.getAdapter().getItemCount());
        search.setQuery("fe", false);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("fern", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_itens)).performClick();
        confirm();
        // The success message is formatted with the full "enrolment - name" text of the picked
        // entry.
        assertEquals(app.getString(R.string.checklist_manually_success_message, "MAT-2004 - Fernanda Dias"), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertNotNull(new LocalEmployeePresenceDS().getPresence("MAT-2004 - Fernanda Dias", 1002));

        // A fresh screen for the same task, because the first one has finished.
        ManuallyCheckActivity again = open(task);
        ((SearchView) again.findViewById(R.id.searchBarInput)).setQuery("Visitante Lia", false);
        // The create-new button records the current query text as the name.
        again.findViewById(R.id.buttonCreateNew).performClick();
        confirm();
        assertEquals(app.getString(R.string.checklist_manually_success_message, "Visitante Lia"), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertNotNull(new LocalEmployeePresenceDS().getPresence("Visitante Lia", 1002));
    }
}
