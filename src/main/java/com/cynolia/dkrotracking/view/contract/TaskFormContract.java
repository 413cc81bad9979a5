/*
 * A class that groups a view, which can only be told to complete, with a presenter that adds
 * nothing.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

public class TaskFormContract {

    public interface View extends BaseView {

        void complete();
    }

    public interface Presenter extends BasePresenter {


    }
}
