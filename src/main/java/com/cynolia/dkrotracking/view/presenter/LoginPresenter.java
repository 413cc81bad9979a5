/*
 * Signs a user in and fills the session with what the server returns. `login` clears any old
 * session, builds the credentials with the device's Firebase token and locks the form while the
 * request runs. `LoginSubscriber` stores the token, identity, permissions, feature toggles and
 * build version on success. It unlocks the form and shows a message on failure, and finishes the
 * login on completion. `login` adds to the current `disposables`, which `subscribe` replaces and
 * `unsubscribe` disposes.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.AuthenticationManager;
import com.cynolia.dkrotracking.model.User;
import com.cynolia.dkrotracking.model.response.LoginResponse;
import com.cynolia.dkrotracking.view.contract.LoginContract;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private AuthenticationManager manager;
    private CompositeDisposable disposables;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        this.manager = new AuthenticationManager();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void login(String email, String password) {
        // Clearing first means a failed attempt leaves no earlier user's session behind.
        SessionHelper.clearSession();
        // Email and password are trimmed of surrounding whitespace; the push token from
        // `FirebaseInstanceId` is sent with them.
        User user = new User(email.trim(), password.trim(), FirebaseInstanceId.getInstance().getToken());

        view.blockFields(true);
        view.showLoading();

        Disposable disposable =
                manager.login(user)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new LoginSubscriber());

        disposables.add(disposable);
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    private class LoginSubscriber extends DisposableObserver<LoginResponse> {

        @Override
        public void onNext(LoginResponse loginResponse) {
            SessionHelper.setToken(loginResponse.getToken());
            SessionHelper.setUserName(loginResponse.getDisplayName());
            SessionHelper.setUserId(loginResponse.getUserId());
            SessionHelper.setUserPermissions(loginResponse.getPermissions());
            SessionHelper.saveFeatureToggles(loginResponse.getFeatureToggles());
            SessionHelper.saveCurrentBuildVersion(loginResponse.getCurrentBuild());
        }

        @Override
        public void onError(Throwable e) {
            view.blockFields(false);
            view.hideLoading();
            // An HTTP error response shows a fixed invalid-login message; any other failure shows
            // the exception's own message.
            if (e instanceof HttpException) {
                view.showErrorMessage("Login inválido!");
            } else {
                view.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            // The fields stay blocked here because `finishLogin` ends the screen.
            view.hideLoading();
            view.finishLogin();
        }
    }
}
