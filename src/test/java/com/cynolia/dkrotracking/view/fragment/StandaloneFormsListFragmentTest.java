/*
 * Tests the standalone forms tab of Home. Scanning a QR code must open StandaloneFormActivity only
 * for a form link naming a known form, passing the form id, display name and prefilled answers
 * from the link; other codes are passed over and unknown forms get a toast. The list must match
 * the server's standalone forms by name, drop one the server deleted, keep its rows when the next
 * delta is empty, and open a tapped form in the screen its kind needs.
 */
package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.cameraSees;
import static com.cynolia.dkrotracking.UserSteps.currentPage;
import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openStandaloneForm;
import static com.cynolia.dkrotracking.UserSteps.standaloneForms;
import static com.cynolia.dkrotracking.UserSteps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.database.FormLocalDataSource;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.StandaloneFormActivity;
import com.cynolia.dkrotracking.view.gridform.GridFormActivity;


import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The standalone forms list kept in step with the server and opening a form from a scanned link. */
@RunWith(AppTestRunner.class)
public class StandaloneFormsListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The form screen the Home screen started, if any (permission requests are passed over). */
    private static Intent formOpened(HomeActivity home) {
        // Each getNextStartedActivity call consumes an intent, so a later call sees only
        // activities started since. The first StandaloneFormActivity found is returned and the
        // rest of the queue is left.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(StandaloneFormActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void aScannedLinkOpensTheFormNamedAndPrefilledAndAnUnknownFormOrOtherCodeIsRefused() {
        // Camera permission is granted before Home opens, so the scanner can start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = openHome("ana", "ana123").get();
        // The fragment is taken once its list has rows, that is, once forms have loaded.
        Fragment forms = idleFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StandaloneFormsListFragment && f.getView() != null)
                .filter(f -> ((RecyclerView) f.getView().findViewById(R.id.forms)).getChildCount() > 0)
                .findFirst().orElse(null));

        // A code that is no form link is passed over.
        cameraSees("Portaria 2");
        forms.getView().findViewById(R.id.fabReadQRCode).performClick();
        lookFor(300);
        assertNull(formOpened(home));

        // The link carries the form id in form and the name in name. Every other parameter maps a
        // question history id to a URL-decoded answer, so "1241=Jo%C3%A3o%20Visitante" becomes the
        // pair 1241 and "João Visitante".
        cameraSees("https://dkro.app/appform?form=form-acesso&name=Portaria%202&1241=Jo%C3%A3o%20Visitante");
        forms.getView().findViewById(R.id.fabReadQRCode).performClick();
        lookFor(300);
        Intent open = formOpened(home);
        assertEquals("form-acesso", open.getStringExtra("dkroform"));
        assertEquals("Portaria 2", open.getStringExtra("formName"));
        @SuppressWarnings("unchecked")
        List<QuestionAnswer> answers = (List<QuestionAnswer>) open.getSerializableExtra("questionWithAnswers");
        assertEquals(List.of("1241=João Visitante"), answers.stream()
                .map(a -> a.getQuestionHistoryId() + "=" + a.getAnswer()).collect(Collectors.toList()));
        // The first page shows its prefilled answer, not to be changed.
        EditText first = currentPage(Robolectric.buildActivity(StandaloneFormActivity.class, open).setup().get()).findViewById(R.id.answer);
        assertEquals("João Visitante", first.getText().toString());
        assertFalse(first.isEnabled());

        // A well-formed link naming no known form gives a toast and opens nothing.
        cameraSees("https://dkro.app/appform?form=form-inexistente&name=X");
        forms.getView().findViewById(R.id.fabReadQRCode).performClick();
        lookFor(300);
        assertEquals("Formulário não encontado", ShadowToast.getTextOfLatestToast());
        assertNull(formOpened(home));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theFormsTabShowsTheServersStandaloneFormsByNameKeepsThemOnAnEmptyDeltaAndOpensTheOneTapped() {
        // A form the device kept from an earlier sync, deleted on the server since.
        new FormLocalDataSource().saveOrUpdateForms(List.of(new Form("form-antigo", "Pesquisa antiga", null, List.of(), false, true, 106L)));
        ActivityController<HomeActivity> controller = openHome("bruno", "bruno123");
        HomeActivity home = controller.get();
        RecyclerView forms = standaloneForms(home);
        List<String> standalone = List.of("Auditoria de gôndola", "Checagem de EPI", "Controle de acesso",
                "Entrega de material", "Registro de visitante", "Vistoria de loja");
        // The wait ends only when the list holds exactly the server's six, in name order, with
        // "Pesquisa antiga" gone.
        idleUntil(() -> titles(forms).equals(standalone));

        // Back on the tab, only what changed since the last sync is asked for: nothing, and the list stays.
        String synced = SessionHelper.getLastUpdateFormsTimestamp();
        controller.pause().resume();
        // A changed timestamp proves the resume ran a new sync. The list is then checked again
        // against the same six.
        idleUntil(() -> !SessionHelper.getLastUpdateFormsTimestamp().equals(synced));
        idleUntil(() -> titles(forms).equals(standalone));

        // An ordinary form opens with its id in dkroform. A grid form opens GridFormActivity with
        // its id in formidextra.
        assertEquals("form-acesso", openStandaloneForm(home, "Registro de visitante").getStringExtra("dkroform"));
        Intent grid = openStandaloneForm(home, "Controle de acesso");
        assertEquals(GridFormActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("grid-acesso", grid.getStringExtra("formidextra"));
    }
}
