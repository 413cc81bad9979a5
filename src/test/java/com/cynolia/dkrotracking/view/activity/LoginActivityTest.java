/*
 * Drives the sign-in screen through a rejected password, a successful sign-in, and a launch that
 * already holds a stored session. Each test builds the screen under Robolectric. Where a result
 * arrives later, it lets queued work run through idleFor. It then reads the session kept by
 * SessionHelper and the next activity the screen started. The successful test clears the session
 * itself before reopening the screen, so only the remembered username carries over.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.typeAndLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.WorkShiftManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing in. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Test
    public void aWrongPasswordShowsTheErrorAndUnblocksTheForm() {
        LoginActivity login = typeAndLogin("ana", "wrong");
        // Right after the tap, before any looper work runs, the form is already locked while the
        // attempt is pending.
        assertFalse(login.findViewById(R.id.username).isEnabled());

        // idleFor runs queued work until the toast text is non-null, so the re-enabled fields
        // below are checked only after the rejection has been handled.
        assertEquals("Login inválido!", idleFor(ShadowToast::getTextOfLatestToast));
        assertTrue(login.findViewById(R.id.username).isEnabled());
        assertTrue(login.findViewById(R.id.password).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed attempt leaves the token as the empty string and stores nothing in its place.
        assertEquals("", SessionHelper.getToken());
    }

    @Test
    public void signingInStoresTheSessionOpensHomeAndTheUsernameIsKept() {
        LoginActivity login = typeAndLogin("bruno", "bruno123");
        Intent home = idleFor(() -> shadowOf(login).getNextStartedActivity());

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(SessionHelper.getToken().isEmpty());
        assertEquals(2, SessionHelper.getUserId());
        assertEquals("Bruno Lima", SessionHelper.getUserName());
        assertTrue(SessionHelper.getUserPermissions().isTimeTracking());
        assertEquals(1084, SessionHelper.getCurrentBuildVersion());
        assertTrue(new WorkShiftManager().hasWorkShiftSet().blockingGet());

        // Clearing the session does not clear the remembered username. A fresh screen fills it in,
        // moves focus to the password field and, with no token, stays on the form.
        SessionHelper.clearSession();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("bruno", ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertTrue(again.findViewById(R.id.password).hasFocus());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aStoredSessionSkipsTheFormAndPassesThePushRouteOn() {
        SessionHelper.setToken("stored");
        String route = RuntimeEnvironment.getApplication().getString(R.string.PUSH_ROUTE);
        Intent pushed = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra(route, "timetrack");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, pushed).setup().get();

        // There is no idling here because Home is started during setup itself. The push route
        // extra is copied unchanged onto Home's intent.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("timetrack", home.getStringExtra(route));
        assertTrue(login.isFinishing());
    }
}
