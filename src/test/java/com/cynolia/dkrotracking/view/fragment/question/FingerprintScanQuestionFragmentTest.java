/*
 * Robolectric tests that drive the fingerprint question through the UserSteps helpers and simulate
 * the USB reader with the JVM-wide properties "dkro.fingerprint.reader" and
 * "dkro.fingerprint.image". The first test covers several steps in order. It checks the
 * missing-reader prompt and the reader reopening across app restarts. It then checks that a failed
 * capture does not count as an answer and that a good capture's template reaches the sync queue,
 * first from a flow form and then from a grid cell's dialog. The second test checks that a refused
 * USB permission broadcast does not prompt again. The two controller fields and the properties are
 * shared with the @After method, which tears them down.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import static com.cynolia.dkrotracking.UserSteps.currentPage;
import static com.cynolia.dkrotracking.UserSteps.fingerOnReader;
import static com.cynolia.dkrotracking.UserSteps.gridCell;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.nameIt;
import static com.cynolia.dkrotracking.UserSteps.nextPage;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openStandaloneForm;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.questionDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.StandaloneFormActivity;
import com.cynolia.dkrotracking.view.gridform.GridFormActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Fingerprint answers read by the USB reader, in a flow form and in a grid form's cell. */
@RunWith(AppTestRunner.class)
public class FingerprintScanQuestionFragmentTest {

    private ActivityController<StandaloneFormActivity> controller;
    private ActivityController<GridFormActivity> grid;

    /** Closes the readers (their capture threads end) and unplugs them. */
    @After
    public void unplug() {
        // The second test never builds a flow form, so this field can still be null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (grid != null) {
            grid.pause().stop().destroy();
        }
        // System properties outlive the test, so a reader or a finger left set here would show up
        // as plugged in for any later test in the same JVM.
        System.clearProperty("dkro.fingerprint.reader");
        System.clearProperty("dkro.fingerprint.image");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aReaderIsAskedForUntilPluggedInReopensAfterTheAppComesBackAndOnlyAGoodCapturesTemplateGoesWithTheFlowOrGridForm() {
        HomeActivity home = openHome("ana", "ana123").get();
        controller = Robolectric.buildActivity(StandaloneFormActivity.class, openStandaloneForm(home, "Registro de visitante")).setup();
        StandaloneFormActivity form = controller.get();
        nameIt("Visitante 1");
        ((EditText) currentPage(form).findViewById(R.id.answer)).setText("Pedro Gomes");
        nextPage(form);

        // No reader property is set yet, so moving to the fingerprint page shows this prompt
        // instead of opening a reader.
        AlertDialog noReader = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leitor não encontrado, conecte e então clique em OK", shadowOf(noReader).getMessage().toString());
        // The reader is set before OK is clicked, so that the retry triggered by OK finds one.
        System.setProperty("dkro.fingerprint.reader", "U.are.U 4500");
        noReader.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        lookFor(600);
        // Leaving the app and coming back, twice, opens the reader again each time.
        for (int i = 0; i < 2; i++) {
            // Each pass runs the full background-and-return lifecycle, which should close the
            // reader and open it again.
            controller.pause().stop().restart().start().resume();
            lookFor(600);
        }

        TextView quality = currentPage(form).findViewById(R.id.scanQuality);
        fingerOnReader(false);
        idleUntil(() -> quality.getText().toString().equals("Falha na leitura"));
        // A failed capture leaves the required question unanswered, so paging on is refused with
        // the toast checked below.
        nextPage(form);
        assertEquals("Pergunta obrigatória", ShadowToast.getTextOfLatestToast());
        fingerOnReader(true);
        idleUntil(() -> quality.getText().toString().equals("Sucesso"));
        nextPage(form);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(form::isFinishing);
        // The finished screen goes away and closes its reader, as on a device; the finger is lifted.
        controller.pause().stop().destroy();
        // Cleared because the screen was already destroyed, so the @After method must not destroy
        // it a second time.
        controller = null;
        System.clearProperty("dkro.fingerprint.image");

        // Filters by the name given above, because the queue may already hold other rows. get()
        // throws if no row matches, which fails the test.
        SyncData sent = queued("standaloneFormSync").stream().filter(row -> row.getJson().contains("Visitante 1")).findFirst().get();
        String json = sent.getJson();
        // The engine's feature set, base64: its record starts "DKFM".
        assertTrue(json, json.contains("\"questionId\":242") && json.contains("\"fingerprint\":{\"fmdBinary\":\"REtGTQ"));
        // Besides the template, the payload must carry the template format version.
        assertTrue(json, json.contains("\"fmdVersion\":\"1.0.0\""));
        // Removes the row so that later tests counting this queue do not see it.
        new QueueSyncManager().deleteSynchronizedData(sent.getGuid()).blockingAwait();

        // In a grid form, the reader runs in the cell's dialog.
        grid = Robolectric.buildActivity(GridFormActivity.class, openStandaloneForm(home, "Controle de acesso")).setup();
        nameIt("Turno da manhã");
        // Opens the dialog of the first question in the first row of the first section.
        AlertDialog dialog = questionDialog(grid.get(), gridCell(grid.get(), 0, 0, 0));
        lookFor(600);
        fingerOnReader(true);
        idleUntil(() -> ((TextView) dialog.findViewById(R.id.scanQuality)).getText().toString().equals("Sucesso"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        lookFor(150);
        grid.get().findViewById(R.id.finishForm).performClick();
        lookFor(150);
        // Standalone grid forms go to a separate queue from standalone flow forms.
        sent = queued("standaloneGradeFormSync").stream().filter(row -> row.getJson().contains("Turno da manhã")).findFirst().get();
        // The trailing comma stops the check from matching a longer id that begins with 631.
        assertTrue(sent.getJson(), sent.getJson().contains("\"questionId\":631,") && sent.getJson().contains("\"fingerprint\":{\"fmdBinary\":\"REtGTQ"));
        new QueueSyncManager().deleteSynchronizedData(sent.getGuid()).blockingAwait();
    }

    @Test
    public void aRefusedReaderPermissionIsNotAskedForAgainInAGridForm() {
        HomeActivity home = openHome("ana", "ana123").get();
        grid = Robolectric.buildActivity(GridFormActivity.class, openStandaloneForm(home, "Controle de acesso")).setup();
        nameIt("Turno da tarde");
        questionDialog(grid.get(), gridCell(grid.get(), 0, 0, 0));
        AlertDialog noReader = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();

        // The broadcast reports permission denied for a USB device built without a constructor by
        // Robolectric, while the no-reader prompt is open.
        home.sendBroadcast(new Intent("permission").putExtra(UsbManager.EXTRA_DEVICE, Shadow.newInstanceOf(UsbDevice.class))
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        // Runs the main looper so that the registered receiver handles the broadcast before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // Checking for the same instance proves that no new prompt was shown after the refusal.
        assertSame(noReader, ShadowAlertDialog.getLatestAlertDialog());
        // Exactly one receiver for the permission action means that handling the refusal did not
        // register another one.
        assertEquals(1, shadowOf(home.getApplication()).getReceiversForIntent(new Intent("permission")).size());
    }
}
