/*
 * Lists the forms attached to a schedule and closes the screen once they are all completed. The
 * forms stream can emit more than once, and the `canClose` flag makes the first emission only
 * display the list. Any later emission closes the view if every form is completed. `subscribe`
 * must precede `setScheduleId`, which adds to the container it creates.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.schedule.TaskFormUI;
import com.cynolia.dkrotracking.schedule.TaskFormsManager;
import com.cynolia.dkrotracking.view.contract.FormsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FormsPresenter implements FormsContract.Presenter {

    private CompositeDisposable disposables;
    private TaskFormsManager taskFormsManager;
    private FormsContract.View view;
    /**
     * False until the first emission has been shown, so a schedule whose forms are already all
     * completed does not close right away.
     */
    private boolean canClose;

    public FormsPresenter(FormsContract.View view) {
        this.taskFormsManager = new TaskFormsManager();
        this.view = view;
        canClose = false;
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    public void setScheduleId(long scheduleId) {
        disposables.add(
                taskFormsManager.getFormsForSchedule(scheduleId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe((__) -> view.showLoading())
                        .onErrorReturn((e) -> {
                            view.hideLoading();
                            return new ArrayList<>();
                        })
                        .subscribe((taskForms) -> {
                            view.hideLoading();
                            view.setForms(taskForms);

                            if (canClose && areAllFormsAnswered(taskForms)) {
                                view.close();
                            }
                            canClose = true;
                        })
        );
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    /**
     * Returns true for an empty list, since no form fails the check.
     */
    private boolean areAllFormsAnswered(List<TaskFormUI> taskForms) {
        boolean isAllFormsAnswered = true;
        for (TaskFormUI taskForm : taskForms ) {
            if (!taskForm.getCompleted()) {
                isAllFormsAnswered = false;
            }
        }
        return isAllFormsAnswered;
    }
}
