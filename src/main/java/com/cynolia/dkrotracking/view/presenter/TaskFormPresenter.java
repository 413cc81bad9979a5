/*
 * Validates a task form, saves it as a scheduled task, and then queues sync data for the saved
 * task. subscribe must run before createTask, since the composite is created there.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.TaskFormManager;
import com.cynolia.dkrotracking.model.converter.TaskFormScheduleTaskConverter;
import com.cynolia.dkrotracking.model.ui.TaskFormUiModel;
import com.cynolia.dkrotracking.view.contract.TaskFormContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TaskFormPresenter implements TaskFormContract.Presenter {

    TaskFormContract.View view;
    CompositeDisposable disposable;
    TaskFormManager manager = new TaskFormManager();

    public TaskFormPresenter(TaskFormContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
        disposable = new CompositeDisposable();
    }

    public void createTask(TaskFormUiModel task) {
        // validate returns an empty string for a valid task. Any other text is shown as the error,
        // and nothing is saved.
        String validationResponse = task.validate();
        if (!validationResponse.isEmpty()) {
            view.showErrorMessage(validationResponse);
            return;
        }
        // The task is converted and created on an IO thread. For the saved task, sync data is
        // queued through QueueSyncManager, with its emitted items ignored so only completion
        // counts. Loading is shown on subscribe and hidden on error or completion, and completion
        // also calls view.complete. Errors end silently after loading is hidden.
        disposable.add(manager.createTask(TaskFormScheduleTaskConverter.taskFormToScheduleTask(task))
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(savedTask ->
                new QueueSyncManager()
                    .saveSyncData(SyncDataCreator.createSyncDataForNewForm(savedTask)).ignoreElements())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> view.hideLoading())
            .doOnSubscribe(disposable -> {
                view.showLoading();
            })
            .doOnComplete(() -> {
                view.hideLoading();
                view.complete();
            })
            .subscribe(() -> { }, throwable -> { }));
    }

    @Override
    public void unsubscribe() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
