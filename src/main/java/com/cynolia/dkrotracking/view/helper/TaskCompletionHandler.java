/*
 * Runs the steps for marking one schedule task complete: a confirmation, a check that the task's
 * required forms are filled, a warning when drafts are pending and a warning when the checklist is
 * not done. Only after these does save set the status to the given percentage, store the task off
 * the main thread, start the queue sync service and notify the observer. Each step starts the next
 * from its own callback, so cancelling any dialog ends the flow with no change.
 */
package com.cynolia.dkrotracking.view.helper;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.cynolia.dkrotracking.manager.ScheduleManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.ScheduleTaskDetailsActivity;
import com.cynolia.dkrotracking.view.adapter.ScheduleDetailsPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskCompletionHandler {

    /**
     * The task this handler completes; every save in this class goes through it.
     */
    private ScheduleTask scheduleTask;
    private ScheduleManager scheduleManager = new ScheduleManager();
    /**
     * Optional; notified only after a successful save.
     */
    private CompletionObserver completionObserver;

    public TaskCompletionHandler(ScheduleTask scheduleTask) {
        this.scheduleTask = scheduleTask;
    }

    public void setCompletionObserver(CompletionObserver completionObserver) {
        this.completionObserver = completionObserver;
    }

    /**
     * The negative callback of the first confirmation is empty, so cancelling does nothing.
     */
    public void handleCompletion(Context context) {
        DialogHelper.createConfirmationDialog(context, "Confirmar a conclusão desse compromisso?",
                () -> scheduleManager.canCompleteTask(scheduleTask.getId()).subscribe(isCompletable -> {
                    if (isCompletable) {
                        // Reached only for completable tasks; without drafts the task goes
                        // straight to the checklist step, and with drafts a second confirmation
                        // must be accepted first.
                        scheduleManager.hasDraftPending(scheduleTask.getId()).doOnSuccess(hasDraft -> {
                            if (!hasDraft) {
                                saveTask(scheduleTask, 100, context);
                            } else {
                                DialogHelper.createConfirmationDialog(context,
                                        "Existem formulários salvos como rascunho, deseja completar a tarefa mesmo assim? " +
                                                "Os fomulários não poderão ser enviados posteriormente.",
                                        () -> saveTask(scheduleTask, 100, context),
                                        null, "Sim", "Cancelar");
                            }
                        }).subscribe();
                    } else {
                        // Completion stops here when canCompleteTask reports false.
                        DialogHelper.createMessageDialog(context, "Não é possível completar uma tarefa sem todos os formulários obrigatórios preenchidos.");
                    }
                }), () -> {});
    }

    private void saveTask(ScheduleTask scheduleTask, int percentage, Context context) {
        // Every shown call passes 100, so the checklist warning appears whenever the checklist is
        // not done.
        if (!scheduleTask.isCheckListDone() && percentage >= 100) {
            DialogHelper.createConfirmationDialogWithThirdAction(context, "Há itens não realizados no checklist, deseja concluir mesmo assim?",
                    () -> save(scheduleTask, percentage, context),
                    null,
                    // opens the task details on the checklist panel
                    () -> context.startActivity(ScheduleTaskDetailsActivity.newIntent(context, scheduleTask, ScheduleDetailsPagerAdapter.CHECKLIST_PAGE)),
                    "Concluir", "Cancelar", "Abrir Checklist");

        } else {
            save(scheduleTask, percentage, context);
        }
    }

    private void save(ScheduleTask scheduleTask, int percentage, Context context) {
        // The field and the parameter are the same object in every shown call, so the status set
        // here is on the task that is saved.
        scheduleManager.setTaskStatus(this.scheduleTask, percentage);

        // Saved on an io thread with results handled on the main thread; doOnComplete starts the
        // sync service before the observer is notified, and on error neither happens and a message
        // is shown instead.
        scheduleManager.saveTask(scheduleTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> ContextCompat.startForegroundService(context, new Intent(context, QueueSyncService.class)))
                .subscribe(() -> {
                    if (completionObserver != null) {
                        completionObserver.onStatusChanged();
                    }
                }, throwable -> DialogHelper.createMessageDialog(context, "Não foi possível salvar a tarefa."));
    }

    /**
     * Told when a task's status has been saved.
     */
    public interface CompletionObserver {

        void onStatusChanged();
    }
}
