/*
 * Robolectric tests for the alerts screen, reached by signing in, starting Home with the `alert`
 * push route and then building the screen Home starts. Both tests go through openFromPush, which
 * first checks that Home really started AlertsActivity. The first test covers the paged list: row
 * contents, expanding a long message, opening a sender's chat and loading older pages until the
 * load-more button hides. The second covers a user whose feed is empty.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.nextScreen;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static com.cynolia.dkrotracking.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The alerts feed, opened by the `alert` push route. */
@RunWith(AppTestRunner.class)
public class AlertsActivityTest {

    /**
     * The Robolectric application, used to read the string resource that names the push-route
     * extra.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs in, opens Home from an alert push and then the Alerts screen Home starts. */
    private AlertsActivity openFromPush(String username, String password) {
        // The extra's key is a string resource, so the route value "alert" is stored under
        // whatever key Home reads.
        Intent pushed = signIn(username, password).putExtra(app.getString(R.string.PUSH_ROUTE), "alert");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, pushed).setup().get();
        // The route is checked here, before AlertsActivity is built, so a wrong route fails on
        // this line and not on a later view lookup.
        Intent alerts = nextScreen(home);
        assertEquals(AlertsActivity.class.getName(), alerts.getComponent().getClassName());
        return Robolectric.buildActivity(AlertsActivity.class, alerts).setup().get();
    }

    @Test
    public void listsTheNewestPageExpandsARowOpensTheSendersChatAndPagesOlderAlerts() {
        AlertsActivity screen = openFromPush("ana", "ana123");
        RecyclerView list = screen.findViewById(R.id.alerts);
        // Rows arrive asynchronously, so the test waits until the first page has laid out ten
        // rows.
        idleUntil(() -> list.getChildCount() == 10);

        assertEquals("Carla Mendes", text(list.getChildAt(0), R.id.username));
        assertEquals("Nova tarefa: Treinamento de repositores às 14h", text(list.getChildAt(0), R.id.message));
        View longOne = list.getChildAt(1);
        // The long message is cut short with "..." until its row is clicked, after which the full
        // text ends with "antes de sair".
        assertTrue(text(longOne, R.id.message).endsWith("limpeza das g..."));
        longOne.performClick();
        assertTrue(text(longOne, R.id.message).endsWith("antes de sair"));
        // Clicking the sender's avatar on the sixth row starts ChatActivity, with the sender
        // passed as the "person" parcelable extra.
        list.getChildAt(5).findViewById(R.id.userImage).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bruno Lima", ((Person) chat.getParcelableExtra("person")).getDisplayName());

        View loadMore = screen.findViewById(R.id.loadMore);
        loadMore.performClick();
        // The adapter's count is used instead of the child count, because rows beyond the visible
        // area are not laid out. One click adds the two older alerts, 10 + 2 = 12.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Bem-vinda à Equipe Centro", text(list.getChildAt(11), R.id.message));
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        loadMore.performClick();
        // A further click brings nothing new: the count stays at 12 and the button is hidden.
        idleUntil(() -> loadMore.getVisibility() == View.GONE);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutAlertsSeesTheEmptyPage() {
        AlertsActivity screen = openFromPush("dora", "dora123");

        // For this user the empty-state layout appears, and both the list and the load-more button
        // stay hidden.
        idleUntil(() -> screen.findViewById(R.id.emptyViewLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.alerts).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loadMore).getVisibility());
    }
}
