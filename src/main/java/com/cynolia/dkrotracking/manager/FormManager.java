/*
 * Holds one form session, namely the form, its task and task-form ids and the in-memory answers,
 * and moves it between the local draft store and the sync queue. setDetails, or the three setters,
 * must run first, as the other methods read form.getId() and the ids. getAnswersAsync loads the
 * draft answers once, saveDraft writes the current list back, and saveAnsweredForm marks the form
 * done, queues sync data built from the draft and current answers, then deletes the draft.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.datasource.database.LocalTaskFormDraftDS;
import com.cynolia.dkrotracking.formsync.database.FormLocalDataSource;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.FormAnswer;
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FormManager {

    LocalScheduleDS localScheduleDS = new LocalScheduleDS();
    LocalTaskFormDraftDS localFormAnswerDS = new LocalTaskFormDraftDS();
    QueueSyncManager syncManager = new QueueSyncManager();
    QuestionManager questionManager = new QuestionManager();

    private Form form;
    private long taskId;
    private long taskFormId;
    /**
     * Starts empty; getAnswersAsync treats an empty list as not yet loaded and replaces it with
     * the draft's answers.
     */
    private List<Answer> answers = new ArrayList<>();

    public FormManager() {
    }

    /**
     * The andThen chain runs strictly in order (mark done, queue sync data, delete draft), and an
     * error in any step stops the later ones, so a draft is only deleted after its sync data has
     * been saved.
     */
    public Completable saveAnsweredForm() {
        return localScheduleDS.setFormDone(taskId, taskFormId, form.getId())
                .andThen(localFormAnswerDS.getFormAnswersBy(form.getId(), taskFormId, taskId)
                        .flatMapCompletable(answer -> syncManager.saveSyncData(SyncDataCreator.createSyncDataFrom(form, answer, answers)).ignoreElements()))
                .andThen(localFormAnswerDS.deleteDraft(form.getId(), taskFormId, taskId));
    }

    /**
     * An existing draft keeps its record and gets startedAt stamped once, on the first save. Any
     * error in the lookup or the save falls through to creating a fresh draft from the form and
     * ids.
     */
    public Completable saveDraft() {
        return localFormAnswerDS.getFormAnswersBy(form.getId(), taskFormId, taskId)
                .flatMapCompletable(answer -> {
                    if (answer.getStartedAt() == null) {
                        answer.setStartedAt(new Date());
                    }
                    return localFormAnswerDS.saveFormAnswer(FormAnswer.createWithFormAnswer(answer, answers));
                }).onErrorResumeNext(e -> {
                    return localFormAnswerDS.saveFormAnswer(FormAnswer.createWithTaskFormDetails(form, taskFormId, taskId, answers));
                });
    }

    public Form getForm() {
        return form;
    }

    /**
     * Loads the form synchronously from the local form store.
     */
    public void setForm(String formId) {
        this.form = new FormLocalDataSource().getFormById(formId);
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskFormId(long taskFormId) {
        this.taskFormId = taskFormId;
    }

    public void setDetails(FormDetailsProvider details) {
        setForm(details.getFormId());
        setTaskId(details.getTaskId());
        setTaskFormId(details.getTaskFormId());
    }

    /**
     * Once loaded, the list is cached and later calls return it without reading storage. Stored
     * answers whose question no longer exists in the form are removed through the iterator, which
     * allows removal while looping. An empty draft, or a failed lookup, is seeded with an answer
     * for the first sorted question; on failure a draft save is started without waiting for it.
     */
    public Single<List<Answer>> getAnswersAsync() {
        if (answers.isEmpty()) {
            return localFormAnswerDS.getFormAnswersBy(form.getId(), taskFormId, taskId)
                    .map(formAnswer -> {
                        answers = formAnswer.getAnswers();
                        if (answers.isEmpty()) {
                            answers.add(newAnswer(form.getSortedQuestions().get(0)));
                        } else {
                            Iterator<Answer> answersIterator = answers.iterator();
                            while (answersIterator.hasNext()) {
                                Answer a = answersIterator.next();
                                Question q = form.getQuestionById(a.getQuestionId());
                                if (q == null) {
                                    answersIterator.remove();
                                }
                            }
                        }
                        return answers;
                    })
                    .onErrorReturn(throwable -> {
                        saveDraft().subscribe();
                        answers.add(newAnswer(form.getSortedQuestions().get(0)));
                        return answers;
                    });
        } else {
            return Single.just(answers);
        }
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * Creates an empty answer linked to the given question's id; it is not added to the list.
     */
    public Answer newAnswer(Question firstQuestion) {
        return new Answer(firstQuestion.getId());
    }
}
