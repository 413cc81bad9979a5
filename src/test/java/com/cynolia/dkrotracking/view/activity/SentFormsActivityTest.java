/*
 * Checks the sent-forms history after two forms are sent. Profile's sent counter rises by two, and
 * its forms tile opens the history. Today's group expands to list both forms, and each row's icons
 * start a view intent and a share intent for the same link. The server keeps earlier sends, so the
 * test compares against a count read before sending.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.nextScreen;
import static com.cynolia.dkrotracking.UserSteps.openProfile;
import static com.cynolia.dkrotracking.UserSteps.sendForm;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static com.cynolia.dkrotracking.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.network.RemoteStatisticsDS;
import com.cynolia.dkrotracking.helper.DateHelper;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The sent-forms history from the server, opened from Profile. */
@RunWith(AppTestRunner.class)
public class SentFormsActivityTest {

    @Test
    public void theFormsSentTodayAreListedUnderTheirDateAndEachOpensOrSharesItsLink() {
        Intent intent = signIn("dora", "dora123");
        // Other tests may have sent dora's forms to the same server earlier today.
        int before = new RemoteStatisticsDS().getStatistics(4).blockingFirst().getSentFormsCount();
        sendForm("form-cadastro", "Ponto 12");
        sendForm("form-entrega", "Entrega 3");
        ProfileActivity profile = openProfile(Robolectric.buildActivity(HomeActivity.class, intent).setup().get()).get();
        // Waits for the counter to reach the earlier count plus the two sends, for example 5
        // becoming 7.
        idleUntil(() -> ((TextView) profile.findViewById(R.id.sent)).getText().toString().equals(String.valueOf(before + 2)));

        profile.findViewById(R.id.formsContainer).performClick();
        SentFormsActivity screen = Robolectric.buildActivity(SentFormsActivity.class, nextScreen(profile)).setup().get();
        RecyclerView days = screen.findViewById(R.id.rvStatistics);
        // The first group is today's, titled with today's date as DateHelper formats it.
        View today = idleFor(() -> days.getChildAt(0));
        assertEquals(DateHelper.formatAsDate(new Date()), text(today, R.id.tvTitle));
        // Tapping the card expands the group's nested list; idleFor then waits until that list is
        // visible with at least two rows.
        today.findViewById(R.id.cardView).performClick();
        RecyclerView forms = idleFor(() -> {
            RecyclerView list = days.getChildAt(0).findViewById(R.id.rvSentForms);
            return list.getVisibility() == View.VISIBLE && list.getChildCount() >= 2 ? list : null;
        });
        View entrega = forms.getChildAt(0);
        // The form sent last is listed first.
        assertEquals("Entrega 3", text(entrega, R.id.tvItemTitle));
        assertEquals("Ponto 12", text(forms.getChildAt(1), R.id.tvItemTitle));

        entrega.findViewById(R.id.ivIconDownload).performClick();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        entrega.findViewById(R.id.ivIconShare).performClick();
        // The share tap starts an intent that carries the share intent in EXTRA_INTENT. That
        // intent's text is the same URI the download opens.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(download.getData().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
