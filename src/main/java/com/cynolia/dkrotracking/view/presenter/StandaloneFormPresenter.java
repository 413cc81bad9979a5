/*
 * Drives a standalone questionnaire one question at a time. StandaloneFormManager holds the form,
 * its answers and drafts, and FormFlowManager reads them through the helper built in the
 * constructor to pick the next, previous or last question. QuestionManager validates each answer
 * before the flow moves on. A load call sets the form and then either offers the open drafts or
 * starts a new form, and a successful load replays the flow from the answer before the last one.
 * subscribe must run before any method that adds to disposables, since the composite is created
 * only there.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.manager.FormFlowManager;
import com.cynolia.dkrotracking.manager.QuestionManager;
import com.cynolia.dkrotracking.manager.StandaloneFormManager;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.view.contract.StandaloneFormContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StandaloneFormPresenter implements StandaloneFormContract.Presenter {

    private StandaloneFormManager formManager;
    private FormFlowManager flowManager;
    private QuestionManager questionManager;
    private StandaloneFormContract.View view;
    private CompositeDisposable disposables;

    public StandaloneFormPresenter(StandaloneFormContract.View view) {
        this.view = view;
        formManager = new StandaloneFormManager();
        // The helper forwards every call to formManager, so flowManager reads the form and answers
        // at call time instead of holding them itself.
        flowManager = new FormFlowManager(new FormFlowManager.FlowDataHelper() {
            @Override
            public List<Answer> getAnswers() {
                return formManager.getAnswers();
            }

            @Override
            public Form getForm() {
                return formManager.getForm();
            }

            @Override
            public Answer getNewAnswer(Question question) {
                return formManager.newAnswer(question);
            }
        });
        questionManager = new QuestionManager();
        // The first question has nothing before it, so the previous button starts disabled.
        view.disablePreviousButton();
    }

    /**
     * An answer that fails validation shows the error and leaves the view where it is. Otherwise
     * there are three outcomes: confirm a flow change, advance, or finish. If the next index is
     * negative and the question is not the last, no branch runs and only the loading indicator is
     * toggled.
     */
    @Override
    public void nextQuestionFromAnswer(Answer actualAnswer) {
        view.showLoading();
        if (questionManager.validateQuestion(formManager.getForm(), actualAnswer)) {
            boolean isLastQuestion = flowManager.isLastQuestion(actualAnswer);
            int nextQuestionIndex = flowManager.getNextQuestionIndex(actualAnswer);
            // The flow-change check comes first, so even an answer on the last question that
            // alters the flow waits for the user, who continues through continueFlowChange.
            if (flowManager.doesAnswerChangeFlow(actualAnswer, nextQuestionIndex)) {
                view.showConfirmFlowChange();
            } else if (nextQuestionIndex >= 0 && !isLastQuestion) {
               showNextQuestion(actualAnswer);
            } else if (isLastQuestion) {
                finishForm();
            }
        } else {
            view.showErrorMessage("Pergunta obrigatória");
        }
        view.hideLoading();
    }

    private void showNextQuestion(Answer actualAnswer) {
        // The draft save runs in the background and its errors are ignored; the view advances
        // without waiting for it.
        disposables.add(formManager.saveDraft().subscribe(() -> {}, throwable -> {}));
        Answer nextAnswer = flowManager.nextAnswerFromAnswer(actualAnswer);
        // The next answer's position in formManager's answer list is both the page the view moves
        // to and the index used to set the previous button.
        int nextAnswerIndex = formManager.getAnswers().indexOf(nextAnswer);
        view.notifyAnswerChanged();
        view.nextQuestion(nextAnswerIndex);
        resolvePreviousButton(nextAnswerIndex);
    }

    @Override
    public void previousQuestionFromAnswer(Answer actualAnswer) {
        // With a negative index the view does not move, but resolvePreviousButton still runs with
        // that index.
        int previousAnswerIndex = flowManager.getPreviousAnswerIndex(actualAnswer);
        if (previousAnswerIndex >= 0) {
            view.previousQuestion(previousAnswerIndex);
        }
        resolvePreviousButton(previousAnswerIndex);
    }

    private void resolvePreviousButton(int nextAnswerIndex) {
        if (flowManager.hasPreviousAnswer(nextAnswerIndex)) {
            view.enablePreviousButton();
        } else {
            view.disablePreviousButton();
        }
    }

    @Override
    public void finishForm() {
        // The view closes only after the completed form is saved; a save error is swallowed and
        // the view stays open.
        disposables.add(formManager.saveCompletedForm().subscribe(() -> view.close(), throwable -> {}));
    }

    @Override
    public void setFormName(String formName) {
        formManager.setFormName(formName);
    }

    @Override
    public void saveDraft() {
        // view.complete runs only after the draft is saved; a failed save leaves the view as it
        // is.
        disposables.add(formManager.saveDraft().subscribe(() -> view.complete(), throwable -> {}));
    }

    @Override
    public void exitForm() {
        view.showDraftConfirmation();
    }

    /**
     * The form is set on the manager before the view receives it. Open drafts make the view ask
     * which one to use. No drafts, or an error, start a new form with no name, which leads to the
     * name prompt.
     */
    @Override
    public void load(String formId) {
        formManager.setForm(formId);
        view.setForm(formManager.getForm());
        disposables.add(formManager.getOpenDrafts()
            .subscribe(drafts -> {
                if (drafts != null && drafts.size() > 0) {
                    view.askWhichDraft(drafts);
                } else {
                    loadDefault();
                }
            }, throwable -> loadDefault())
        );
    }

    /**
     * The prefilled answers are applied to the manager before the drafts are checked. The given
     * name is used only when there are no drafts, and the error path calls loadDefault() without
     * it, so the user is asked for a name.
     */
    @Override
    public void load(String formId, String name, ArrayList<QuestionAnswer> questionAnswers) {
        formManager.setForm(formId);
        view.setForm(formManager.getForm());
        if (questionAnswers != null && !questionAnswers.isEmpty()) {
            formManager.setQuestionsWithAnswers(questionAnswers);
        }
        disposables.add(formManager.getOpenDrafts()
                .subscribe(drafts -> {
                    if (drafts != null && drafts.size() > 0) {
                        view.askWhichDraft(drafts);
                    } else {
                        loadDefault(name);
                    }
                }, throwable -> loadDefault())
        );
    }

    /**
     * Passing null makes loadDefault(String) always ask the view for a form name.
     */
    public void loadDefault() {
        loadDefault(null);
    }

    @Override
    public void loadDefault(String name) {
        disposables.add(formManager.loadNewForm()
                .doOnSubscribe(disposable -> view.showLoading())
                .doOnError(throwable -> view.hideLoading())
                .doOnSuccess(answers -> {
                    view.hideLoading();
                    view.setAnswers(answers);
                    // With answers [a0, a1, a2] the size is 3, so nextQuestionFromAnswer(a1) runs
                    // and moves the view past a1 to the question after it; a single answer replays
                    // nothing.
                    if (answers.size() > 1) {
                        nextQuestionFromAnswer(answers.get(answers.size() - 2));
                    }
                    // A null or empty name prompts the user; any other name is stored directly.
                    if (name == null || name.isEmpty()) {
                        view.askFormName();
                    } else {
                        setFormName(name);
                    }
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribe(answers -> {}, throwable -> {}));
    }

    @Override
    public void loadDraft(String draftId) {
        disposables.add(formManager.loadDraft(draftId)
                .doOnSubscribe(disposable -> view.showLoading())
                .doOnError(throwable -> view.hideLoading())
                .doOnSuccess(answers -> {
                    view.hideLoading();
                    view.setAnswers(answers);
                    // Same replay as loadDefault, but loading a draft never asks for a form name.
                    if (answers.size() > 1) {
                        nextQuestionFromAnswer(answers.get(answers.size() - 2));
                    }
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribe(answers -> {}, throwable -> {}));
    }

    @Override
    public void continueFlowChange(Answer answer) {
        // The flow is rebuilt from the confirmed answer before nextQuestionFromAnswer runs again
        // for it, so validation and navigation use the new flow.
        flowManager.changeFlowBeginingAtAnswer(answer);
        view.notifyAnswerChanged();
        nextQuestionFromAnswer(answer);
    }

    @Override
    public void subscribe() {
        // Each subscribe makes a fresh composite. After unsubscribe disposes the old one, work
        // must not be added until subscribe runs again, since a disposed CompositeDisposable
        // disposes anything added to it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    public void discard() {
        // The deletion is started and the view completes at once, without waiting for the delete
        // to finish.
        disposables.add(formManager.deleteDraft().subscribe());
        view.complete();
    }
}
