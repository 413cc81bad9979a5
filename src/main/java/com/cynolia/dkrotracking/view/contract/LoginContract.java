/*
 * Pairs a login view, which shows errors, blocks or unblocks its fields by a boolean and finishes
 * login, with a presenter that takes an e-mail and a password.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

public interface LoginContract {

    interface View extends BaseView {

        void showErrorMessage(String message);

        void blockFields(boolean block);

        void finishLogin();
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the login e-mail and the password.
         */
        void login(String email, String password);
    }

}
