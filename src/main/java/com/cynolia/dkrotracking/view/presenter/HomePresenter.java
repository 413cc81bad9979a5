/*
 * Sets up the home screen: `subscribe` creates the disposable container, shows the tabs and starts
 * a checklist sync using the view's context. `unsubscribe` disposes the container if `subscribe`
 * has created one.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.newchecklist.LocalEmployeesDS;
import com.cynolia.dkrotracking.newchecklist.RemoteEmployeesDS;
import com.cynolia.dkrotracking.newchecklist.sync.NewChecklistSyncManager;
import com.cynolia.dkrotracking.view.contract.HomeContract;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View view;
    private RemoteEmployeesDS remoteEmployeesDS;
    private LocalEmployeesDS localEmployeesDS;
    private CompositeDisposable disposable;
    private NewChecklistSyncManager checklistSyncManager;

    public HomePresenter(HomeContract.View view) {
        this.remoteEmployeesDS = new RemoteEmployeesDS();
        this.localEmployeesDS = new LocalEmployeesDS();
        this.checklistSyncManager = new NewChecklistSyncManager();
        this.view = view;
    }

    @Override
    public void subscribe() {
        disposable = new CompositeDisposable();
        view.showTabs();
        startChecklisSync();
    }
    
    private void startChecklisSync() {
        // The completion callback only returns `Unit.INSTANCE`, the value a Kotlin function type
        // returning `Unit` needs, so nothing happens when the sync finishes.
        checklistSyncManager.sync(view.getContext(), () -> Unit.INSTANCE);
    }

    @Override
    public void unsubscribe() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
