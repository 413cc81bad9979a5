package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.cameraSees;
import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.StandaloneFormActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening a form from a scanned link, with its name and answers (J37). */
@RunWith(AppTestRunner.class)
public class StandaloneFormsListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The form screen the Home screen started, if any (permission requests are passed over). */
    private static Intent formOpened(HomeActivity home) {
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(StandaloneFormActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void aScannedLinkOpensTheFormNamedAndPrefilledAndAnUnknownFormIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = openHome("ana", "ana123").get();
        Fragment forms = idleFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StandaloneFormsListFragment && f.getView() != null)
                .filter(f -> ((RecyclerView) f.getView().findViewById(R.id.forms)).getChildCount() > 0)
                .findFirst().orElse(null));

        cameraSees("https://dkro.app/appform?form=form-vistoria&name=Loja%2012&1202=35&1205=Porta%20quebrada");
        forms.getView().findViewById(R.id.fabReadQRCode).performClick();
        lookFor(300);
        Intent open = formOpened(home);
        assertEquals("form-vistoria", open.getStringExtra("dkroform"));
        assertEquals("Loja 12", open.getStringExtra("formName"));
        @SuppressWarnings("unchecked")
        List<QuestionAnswer> answers = (List<QuestionAnswer>) open.getSerializableExtra("questionWithAnswers");
        assertEquals(List.of("1202=35", "1205=Porta quebrada"), answers.stream()
                .map(a -> a.getQuestionHistoryId() + "=" + a.getAnswer()).collect(Collectors.toList()));

        cameraSees("https://dkro.app/appform?form=form-inexistente&name=X");
        forms.getView().findViewById(R.id.fabReadQRCode).performClick();
        lookFor(300);
        assertEquals("Formulário não encontado", ShadowToast.getTextOfLatestToast());
        assertNull(formOpened(home));
    }
}
