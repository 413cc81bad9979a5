package com.cynolia.dkrotracking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cynolia.dkrotracking.view.activity.HomeActivity;
import com.cynolia.dkrotracking.view.activity.LoginActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What a user does in the app, for the tests: sign in through the login screen and open Home. */
public final class UserSteps {

    private UserSteps() {
    }

    /** Runs the main looper until the condition holds (the app's Rx results arrive there), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Runs the main looper until the supplier gives a value. */
    public static <T> T idleFor(Supplier<T> value) {
        Object[] found = new Object[1];
        idleUntil(() -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked")
        T result = (T) found[0];
        return result;
    }

    /** Opens the login screen, types the user and password and taps Login. */
    public static LoginActivity typeAndLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Signs in through the login screen; returns the intent it opens Home with. */
    public static Intent signIn(String username, String password) {
        LoginActivity login = typeAndLogin(username, password);
        return idleFor(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Signs in and opens Home as the login screen asks. */
    public static ActivityController<HomeActivity> openHome(String username, String password) {
        return Robolectric.buildActivity(HomeActivity.class, signIn(username, password)).setup();
    }
}
