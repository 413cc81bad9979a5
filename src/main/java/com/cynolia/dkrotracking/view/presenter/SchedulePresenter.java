/*
 * Loads one user's tasks for a date and shows them in the schedule view.
 * `ScheduleManager.getTasks` picks the source through `fromNet`. Each task is marked as owned when
 * its user id matches the session user, then the tasks are collected back into one list for the
 * view. Failures become an empty list, so the view always ends in either the task list or the
 * empty state. `subscribe` must run before `loadScheduleForUserAtDate`.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.ScheduleManager;
import com.cynolia.dkrotracking.view.contract.ScheduleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

public class SchedulePresenter implements ScheduleContract.Presenter{

    ScheduleContract.View view;
    ScheduleManager scheduleManager;
    CompositeDisposable disposables;

    public SchedulePresenter(ScheduleContract.View scheduleView) {
        this.view = scheduleView;
        scheduleManager = new ScheduleManager();
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void loadScheduleForUserAtDate(long userId, Date date, boolean fromNet) {
        disposables.add(
            scheduleManager.getTasks(userId, date, fromNet)
                    .subscribeOn(Schedulers.io())
                    .flattenAsObservable((tasks) -> tasks)
                    .map((task) -> {
                        // This runs on the IO scheduler, before `observeOn` moves work to the main
                        // thread.
                        task.setOwner(SessionHelper.getUserId() == task.getUserId());
                        return task;
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn((throwable) -> {
                        view.hideLoading();
                        view.showErrorMessage("Não foi possível atualizar a lista de tarefas");
                        view.showEmptyViewWithMessage("Não existem tarefas no momento.");
                        return new ArrayList<>();
                    })
                    .doOnSubscribe((disposable) -> view.showLoading())
                    .subscribe((tasks) -> {
                        view.hideLoading();
                        view.updateView(tasks);
                        // An empty list, from the source or from the error path, shows the
                        // no-tasks message; otherwise the empty view is hidden.
                        if (tasks.size() <= 0) {
                            view.showEmptyViewWithMessage("Não existem tarefas no momento.");
                        } else {
                            view.hideEmptyView();
                        }
                    })
        );
    }
}
