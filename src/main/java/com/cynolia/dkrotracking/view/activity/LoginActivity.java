/*
 * Shows the login form and forwards a signed-in user to HomeActivity. onCreate binds views,
 * handles an optional action extra, checks Google Play Services, prefills the last username and
 * creates the presenter. onResume subscribes the presenter and, if a session token already exists,
 * finishes at once without the form. finishLogin stores the typed username, copies this intent's
 * extras to the home intent and closes this screen.
 */
package com.cynolia.dkrotracking.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.StringDef;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.cynolia.dkrotracking.view.contract.LoginContract;
import com.cynolia.dkrotracking.view.helper.DialogHelper;
import com.cynolia.dkrotracking.view.presenter.LoginPresenter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Name of the shared preferences file in which the last username is stored under
     * PREF_USERNAME.
     */
    public static final String PREFS_NAME = "DKRO_PREFS";
    private static final String PREF_USERNAME = "username";

    private static final String INTENT_ACTION = "intentaction";

    private LoginContract.Presenter presenter;

    @BindView(R.id.username)
    TextInputEditText usernameInput;
    @BindView(R.id.password)
    TextInputEditText passwordInput;

    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so Back does not return to the screens
     * that were open before.
     */
    public static Intent newIntent(Context from) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent newIntent(Context from, String intentAction) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(INTENT_ACTION, intentAction);
        return intent;
    }

    /**
     * @return true if Google Play Services is available, otherwise false.
     */
    private boolean isGooglePlayServicesAvailable(Activity activity) {
        // Any status other than SUCCESS returns false; a dialog is shown only when the user can
        // resolve the error, using request code 2404.
        final int connectionStatusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (connectionStatusCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(connectionStatusCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(activity, connectionStatusCode, 2404).show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        resolveAction();

        // The result is not used here; the call exists only for the dialog it may show.
        isGooglePlayServicesAvailable(this);

        // The last username is prefilled and focus goes to the password field.
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null && sharedPreferences.contains(PREF_USERNAME)) {
            usernameInput.setText(sharedPreferences.getString(PREF_USERNAME, null));
            passwordInput.requestFocus();
        }
        this.presenter = new LoginPresenter(this);
        GPSWatcher.getInstance().startLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.subscribe();
        // An empty token means there is no session. Any other value skips the form, and
        // finishLogin then saves whatever username is in the input, for example the prefilled one.
        if (!"".equals(SessionHelper.getToken())) {
            isGooglePlayServicesAvailable(this);
            finishLogin();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with subscribe in onResume.
        this.presenter.unsubscribe();
        super.onStop();
    }

    /**
     * Shows the matching message when the intent carries an action extra; a value with no case
     * does nothing.
     */
    private void resolveAction() {
        boolean hasAction = getIntent().hasExtra(INTENT_ACTION);
        if (hasAction) {
            @LoginIntentActions String selectedAction = getIntent().getStringExtra(INTENT_ACTION);
            switch (selectedAction) {
                case LoginIntentActions.NEW_VERSION_DIALOG:
                    // createMessageDialog shows the dialog itself.
                    DialogHelper.createMessageDialog(this, "Uma nova versão do aplicativo está disponível, favor atualzar.");
                    break;
            }
        }
    }

    @OnClick(R.id.loginButton)
    public void loginClicked() {
        this.presenter.login(
                this.usernameInput.getText().toString(),
                this.passwordInput.getText().toString()
        );
    }

    @Override
    public void showLoading() {
        showLoadingOverlay();
    }

    @Override
    public void hideLoading() {
        hideLoadingOverlay();
    }

    @Override
    public void blockFields(boolean block) {
        this.usernameInput.setEnabled(!block);
        this.passwordInput.setEnabled(!block);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void finishLogin() {
        String username = usernameInput.getText().toString();
        // An empty input leaves the stored username unchanged; commit writes it synchronously
        // before HomeActivity starts.
        if (username != null && !username.isEmpty()) {
            getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PREF_USERNAME, usernameInput.getText().toString())
                    .commit();
        }
        Intent previous = getIntent();
        Intent next = new Intent(this, HomeActivity.class);
        // All extras are carried over, including a push route, so a notification that led here
        // through login is still handled by HomeActivity.
        if (previous != null && previous.getExtras() != null) {
            next.putExtras(getIntent());
        }
        startActivity(next);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Limits LoginIntentActions strings to the listed constants at build time only; with source
     * retention there is no runtime check.
     */
    @StringDef({
            LoginIntentActions.NEW_VERSION_DIALOG
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginIntentActions {
        String NEW_VERSION_DIALOG = "new_version_dialog";
    }

}
