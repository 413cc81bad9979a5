/*
 * A class that groups a tab-showing view with an empty presenter. Its nested interfaces are
 * declared public explicitly.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

public class HomeContract {

    public interface View extends BaseView {

        void showTabs();
    }

    public interface Presenter extends BasePresenter {


    }
}
