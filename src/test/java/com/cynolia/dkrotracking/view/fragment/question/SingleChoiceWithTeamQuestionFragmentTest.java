/*
 * Signs in as ana and checks that Home fills the team cache in TeamUserPreferences with three
 * colleagues. It then opens the Entrega de material form, names it, passes the checkbox and date
 * pages, and reaches a radio-group question whose buttons must list the cached names in the same
 * order. Picking the third button and moving on must store Bruno Lima with user id 2 in the draft
 * answer for question 213. Going back, clearing the choice and moving on again must leave that
 * answer with an empty id list, and the draft is deleted at the end.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import static com.cynolia.dkrotracking.UserSteps.currentPage;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.lookFor;
import static com.cynolia.dkrotracking.UserSteps.nameIt;
import static com.cynolia.dkrotracking.UserSteps.nextPage;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openStandaloneForm;
import static com.cynolia.dkrotracking.UserSteps.withText;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalStandaloneFormAnswersDS;
import com.cynolia.dkrotracking.datasource.teamuser.TeamUser;
import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.StandaloneFormActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The team list Home keeps for "pick a colleague" questions. */
@RunWith(AppTestRunner.class)
public class SingleChoiceWithTeamQuestionFragmentTest {

    @Test
    @Config(qualifiers = "h1000dp")
    public void homeKeepsTheUsersTeamAndTheColleagueQuestionOffersItAndClearsIt() {
        HomeActivity home = openHome("ana", "ana123").get();
        // This separate TeamUserPreferences instance reads through the application context, so it
        // sees whatever Home wrote to the cache.
        TeamUserPreferences cache = new TeamUserPreferences(RuntimeEnvironment.getApplication());
        // The equality check below runs only after load() returns a non-empty list, so it compares
        // the filled cache and not an empty one.
        idleUntil(() -> !cache.load().isEmpty());
        // The expected order (ids 3, 1, 2) is neither by id nor alphabetical. The radio labels
        // asserted below use the same sequence, which ties the offered options to the cache order.
        assertEquals(List.of(new TeamUser(3, "Carla Mendes"), new TeamUser(1, "Ana Souza"), new TeamUser(2, "Bruno Lima")), cache.load());

        // The intent that openStandaloneForm builds from home starts the form activity, and
        // setup() runs it through create, start and resume.
        StandaloneFormActivity form = Robolectric.buildActivity(StandaloneFormActivity.class,
                openStandaloneForm(home, "Entrega de material")).setup().get();
        nameIt("Entrega 3");
        ((CheckBox) withText(currentPage(form), "Amostras")).setChecked(true);
        nextPage(form);
        ((DateQuestionFragment) form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DateQuestionFragment).findFirst().get()).onDateSet(null, 2026, 11, 14);
        nextPage(form);
        RadioGroup colleagues = currentPage(form).findViewById(R.id.radioGroup);
        List<String> offered = new ArrayList<>();
        // Labels are read in child order, so the assertion below also checks their order and not
        // only which names appear.
        for (int i = 0; i < colleagues.getChildCount(); i++) {
            offered.add(((RadioButton) colleagues.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Carla Mendes", "Ana Souza", "Bruno Lima"), offered);
        // Child 2 is the third button, Bruno Lima, whose TeamUser id is 2, so the draft should
        // hold that name and the id 2L.
        colleagues.check(colleagues.getChildAt(2).getId());
        nextPage(form);

        // The answer, as the draft kept on that step holds it.
        LocalStandaloneFormAnswersDS drafts = new LocalStandaloneFormAnswersDS();
        // The draft is found by the form id and by the name given earlier through nameIt. Question
        // 213 is the answer checked here.
        Answer picked = drafts.getAnswersForFormIdAndName("form-entrega", "Entrega 3").blockingGet().getAnswers().stream()
                .filter(answer -> answer.getQuestionId() == 213).findFirst().get();
        assertEquals("Bruno Lima", picked.getAnswer());
        assertEquals(List.of(2L), picked.getUserIds());

        // Going back and clearing the choice leaves no colleague in the answer.
        form.findViewById(R.id.previousButton).performClick();
        currentPage(form).findViewById(R.id.clear).performClick();
        lookFor(150);
        nextPage(form);
        Answer cleared = drafts.getAnswersForFormIdAndName("form-entrega", "Entrega 3").blockingGet().getAnswers().stream()
                .filter(answer -> answer.getQuestionId() == 213).findFirst().get();
        // After clearing, the stored id list is empty rather than absent, so the expected value is
        // List.of().
        assertEquals(List.of(), cleared.getUserIds());
        // blockingAwait makes the delete finish before the test returns, so this draft for
        // form-entrega / Entrega 3 is gone afterwards.
        drafts.deleteForm("form-entrega", "Entrega 3").blockingAwait();
    }
}
