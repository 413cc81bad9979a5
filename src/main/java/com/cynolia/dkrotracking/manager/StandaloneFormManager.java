/*
 * Holds one standalone form session in the shared form and answer fields. setForm must run before
 * getOpenDrafts or either load method, because they read the form's id and questions. loadNewForm
 * or loadDraft then fills answer, and the other methods read it, so answer is null until one of
 * them has run. setQuestionsWithAnswers only takes effect on the next loadNewForm. The completed
 * form is queued as sync data and only then is its local draft deleted.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.datasource.database.LocalStandaloneFormAnswersDS;
import com.cynolia.dkrotracking.formsync.database.FormLocalDataSource;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.model.StandaloneFormAnswer;
import com.cynolia.dkrotracking.model.SyncData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StandaloneFormManager {

    private Form form;
    private ArrayList<QuestionAnswer> questionsWithAnswers;
    private StandaloneFormAnswer answer;
    private QueueSyncManager syncManager = new QueueSyncManager();
    private LocalStandaloneFormAnswersDS localStandaloneFormAnswersDS = new LocalStandaloneFormAnswersDS();

    /**
     * Builds sync data from the form, the answers and the draft name. ignoreElements waits for the
     * queue save to finish before the local draft is deleted, so if queueing fails the draft stays
     * stored.
     */
    public Completable saveCompletedForm() {
        SyncData syncData = SyncDataCreator.createSyncDataStandaloneFormFrom(form, answer.getAnswers(), answer.getName());
        return syncManager.saveSyncData(syncData)
                .ignoreElements()
                .andThen(localStandaloneFormAnswersDS.deleteForm(answer.getId(), answer.getName()));
    }

    public Completable saveDraft() {
        return localStandaloneFormAnswersDS.saveAnswers(answer);
    }

    public Completable deleteDraft() {
        return localStandaloneFormAnswersDS.deleteForm(answer.getId(), answer.getName());
    }

    /**
     * Creates an answer for the question id and pre-fills it from the auto answers. Pre-filled
     * answers are flagged as auto-answered so they can be told apart from user input.
     */
    public Answer newAnswer(Question question) {
        Answer answer = new Answer(question.getId());
        String answerString = getAnswerIfExists(question.getHistoryId());
        if (answerString != null) {
            answer.setAnswer(answerString);
            answer.setAutoAnswered(true);
        }
        return answer;
    }

    /**
     * Matches on the question history id, not the question id, and returns the first match.
     * Returns null when there are no auto answers or none match.
     */
    private String getAnswerIfExists(long questionHistoryId) {
        if (this.answer.getAutoAnswers() == null) {
            return null;
        }

        for (QuestionAnswer questionAnswer : this.answer.getAutoAnswers()) {
            if (questionAnswer.getQuestionHistoryId() == questionHistoryId) {
                return questionAnswer.getAnswer();
            }
        }

        return null;
    }

    //region Setters
    public void setForm(String id) {
        this.form = new FormLocalDataSource().getFormById(id);
    }

    public Form getForm() {
        return form;
    }

    public void setQuestionsWithAnswers(ArrayList<QuestionAnswer> questionsWithAnswers) {
        this.questionsWithAnswers = questionsWithAnswers;
    }

    /**
     * Needs a loaded answer, so call it only after loadNewForm or loadDraft.
     */
    public void setFormName(String formName) {
        this.answer.setName(formName);
    }
    //endregion

    //region Getters
    public Single<List<String>> getOpenDrafts() {
        return localStandaloneFormAnswersDS.getDraftNames(this.form.getId());
    }

    /**
     * The body runs on each subscription and replaces any answer already held. The new answer
     * takes the form's id and gets an answer for the first sorted question only.
     */
    public Single<List<Answer>> loadNewForm() {
        return Single.create(emitter -> {
            answer = new StandaloneFormAnswer();
            answer.setId(form.getId());
            answer.setAnswers(new ArrayList<>());
            if (questionsWithAnswers != null) {
                answer.setAutoAnswers(questionsWithAnswers);
            }
            // Needs at least one sorted question, otherwise get(0) throws and the Single fails.
            answer.getAnswers().add(newAnswer(form.getSortedQuestions().get(0)));
            emitter.onSuccess(answer.getAnswers());
        });
    }

    /**
     * Replaces the held answer with the stored draft for this form and name.
     */
    public Single<List<Answer>> loadDraft(String name) {
        return localStandaloneFormAnswersDS
                .getAnswersForFormIdAndName(this.form.getId(), name)
                .map(formAnswer -> {
                    answer = formAnswer;
                    // A draft saved with no answers is seeded with the first sorted question, as a
                    // new form is.
                    if (answer.getAnswers().isEmpty()) {
                        answer.getAnswers().add(newAnswer(form.getSortedQuestions().get(0)));
                    } else {
                        // Drop answers whose question is no longer part of the form
                        Iterator<Answer> iterator = answer.getAnswers().iterator();
                        while (iterator.hasNext()) {
                            Answer tmpAnswer = iterator.next();
                            if (form.getQuestionById(tmpAnswer.getQuestionId()) == null) {
                                iterator.remove();
                            }
                        }
                    }
                    return answer.getAnswers();
                });
    }

    public List<Answer> getAnswers() {
        return answer.getAnswers();
    }
    //endregion
}
