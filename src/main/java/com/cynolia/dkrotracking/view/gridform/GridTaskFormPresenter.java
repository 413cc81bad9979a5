/*
 * Drives a grid form that belongs to a task, keeping unfinished answers as a draft keyed by form
 * id, task form id and task id. On load it restores and revalidates a draft if one exists, or else
 * shows the blank form. Sending validates the answers, then marks the form done, stores sync data
 * and deletes the draft. The inherited gridFormAnswers object is the shared state: the constructor
 * stamps it with the task ids, and load may replace it wholesale with the stored draft. All Rx
 * work is added to the inherited disposable.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.util.Log;

import com.cynolia.dkrotracking.datasource.database.LocalTaskGridFormDraftDS;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider;
import com.cynolia.dkrotracking.view.contract.GridFormContract;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class GridTaskFormPresenter extends GridFormPresenter {


    public interface GridTaskFormProvider {
        boolean formHasDraft(String formId, long taskFormId, long taskId);
        Single<GridFormAnswers> getDraftForForm(String formId, long taskFormId, long taskId);
        Completable saveAnswers(GridFormAnswers gridFormAnswers);
        Completable deleteDraft(String formId, long taskFormId, long taskId);
    }

    /**
     * Draft store for the three-part key, fixed here to the local database source.
     */
    private GridTaskFormProvider provider = new LocalTaskGridFormDraftDS();

    GridTaskFormPresenter(GridFormContract.View view, FormDetailsProvider formDetailsProvider) {
        super(view, formDetailsProvider.getFormId());
        // Task ids must be set before load, because the draft lookup uses them together with the
        // form id handed to the superclass.
        this.gridFormAnswers.setTaskId(formDetailsProvider.getTaskId());
        this.gridFormAnswers.setTaskFormId(formDetailsProvider.getTaskFormId());
    }

    @Override
    public void load() {
        if (provider.formHasDraft(gridFormAnswers.getId(), gridFormAnswers.getTaskFormId(), gridFormAnswers.getTaskId())) {
            disposable.add(provider.getDraftForForm(gridFormAnswers.getId(), gridFormAnswers.getTaskFormId(), gridFormAnswers.getTaskId())
                .map(gridFormAnswers -> {
                    // Replaces the presenter's answers with the draft so that later validation and
                    // saving work on the restored values; the lambda parameter shadows the field,
                    // hence the this.
                    this.gridFormAnswers = gridFormAnswers;
                    return gridFormAnswers;
                })
                .flatMap(gridFormAnswers -> getFormForUI(gridFormAnswers.getId()))
                .subscribe(form -> {
                        view.onReceiveForm(form);

                        // A restored draft may be incomplete, so its errors are shown as soon as
                        // the form is drawn instead of waiting for a send.
                        List<GridFormQuestionError> errors = validateAnswers();

                        if (errors.size() > 0) {
                            view.updateWithErrors(errors);
                        }
                    }, (e) -> {
                        Log.d("LOAD GRID", e.getMessage());
                    })
            );
        } else {
            loadDefault();
        }
    }

    @Override
    protected void sendForm() {
        List<GridFormQuestionError> errors = validateAnswers();

        if (errors.size() == 0) {
            disposable.add(saveAnsweredGridForm().subscribe(() -> view.close(), (e) -> {
                Log.d("SEND GRID", String.valueOf(e.getMessage()));
                view.showErrorMessage("Não foi possível enviar o formulário.");
            }));
        } else {
            view.updateWithErrors(errors);
            view.showErrorMessage("Existem perguntas obrigatórias pendentes.");
        }
    }

    private Completable saveAnsweredGridForm() {
        // Steps run in order: mark the task form done, store sync data built from the answers,
        // then delete the draft; a failure at any step skips the later ones, so the draft is kept
        // if marking or syncing fails.
        return localScheduleDS.setFormDoneGridForm(gridFormAnswers.getTaskId(), gridFormAnswers.getTaskFormId(), gridFormAnswers.getId())
                .andThen(localSyncDataDS.saveSyncData(
                        SyncDataCreator.createSyncDataTaskGridFormFrom(gridFormAnswers)
                ).flatMapCompletable(s -> provider.deleteDraft(gridFormAnswers.getId(), gridFormAnswers.getTaskFormId(), gridFormAnswers.getTaskId()))
                );
    }

    @Override
    public void saveDraft() {
        // view.complete runs only after the draft write succeeds; a failed write calls nothing on
        // the view.
        disposable.add(provider.saveAnswers(gridFormAnswers).subscribe(() -> view.complete(), error -> {}));
    }

    @Override
    public void loadDefault() {
        disposable.add(getFormForUI(gridFormAnswers.getId())
            .subscribe(form -> {
                view.onReceiveForm(form);
            }, (e) -> {
                    Log.d("LOAD GRID", e.getMessage());
                })
        );
    }

    @Override
    public void savePartial() {
        // Background save with no callback, so the view stays open; a failure is only logged.
        disposable.add(provider.saveAnswers(gridFormAnswers).subscribe(
                () -> {}, e -> Log.w("SAVE GRID", "Could not save answers", e)));
    }

    @Override
    public void discard() {
        // view.complete is not chained to this deletion, so the view completes whatever the
        // deletion's outcome.
        provider.deleteDraft(gridFormAnswers.getId(), gridFormAnswers.getTaskFormId(), gridFormAnswers.getTaskId()).subscribe();
        view.complete();
    }
}
