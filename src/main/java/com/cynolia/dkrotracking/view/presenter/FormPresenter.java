/*
 * Drives a question-by-question form screen. `FormManager` holds the form and its answers,
 * `FormFlowManager` decides the order of questions, and `QuestionManager` validates each answer.
 * The flow manager reads the form through the helper built in the constructor, so both managers
 * always see the same form and answer list. After `subscribe` creates the disposables,
 * `setupWithDetails` loads the answers and resumes progress. Each advance validates the answer,
 * checks whether the flow changes, saves a draft and moves the view to the next answer's index.
 * Saving and drafting end in `view.completed()`.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.manager.FormFlowManager;
import com.cynolia.dkrotracking.manager.FormManager;
import com.cynolia.dkrotracking.manager.QuestionManager;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider;
import com.cynolia.dkrotracking.view.contract.FormContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FormPresenter implements FormContract.Presenter {

    private FormContract.View view;
    private QuestionManager questionManager;
    private FormManager formManager;
    private FormFlowManager flowManager;
    private CompositeDisposable disposables;

    public FormPresenter(FormContract.View view) {
        this.view = view;
        this.questionManager = new QuestionManager();
        this.formManager = new FormManager();
        // The helper only delegates to `formManager`, so flow decisions always use the form
        // manager's current answers and form.
        this.flowManager = new FormFlowManager(new FormFlowManager.FlowDataHelper() {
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
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
        view.disablePreviousButton();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void setupWithDetails(FormDetailsProvider details) {
        this.formManager.setDetails(details);
        view.setForm(formManager.getForm());
        // Errors are swallowed by the empty error handler after the loading indicator is hidden;
        // the view is still given the form at this point.
        disposables.add(
            this.formManager.getAnswersAsync()
                    .doOnSubscribe((__) -> view.showLoading())
                    .doOnError((__) -> view.hideLoading())
                    .doOnSuccess((answersLoaded) -> {
                        view.hideLoading();
                        view.setAnswers(flowManager.orderFirstAnswer());
                        // When more than one answer exists, the advance step is run again on the
                        // second-to-last answer. For example, with four answers loaded it runs on
                        // index 2.
                        if (answersLoaded.size() > 1) {
                            int answerSize = answersLoaded.size();
                            nextQuestionFromAnswer(answersLoaded.get(answerSize -2));
                        }
                    })
                    .doOnSubscribe((__) -> view.showLoading())
                    .subscribe((__) -> { }, (__) -> { })
        );
    }

    @Override
    public void nextQuestionFromAnswer(Answer answer) {
        // Loading is shown and hidden synchronously around the checks; the draft save in
        // `showNextQuestion` runs on its own.
        view.showLoading();

        if (questionManager.validateQuestion(formManager.getForm(), answer)) {
            boolean isLastQuestion = flowManager.isLastQuestion(answer);
            int nextAnswerIndex = flowManager.getNextQuestionIndex(answer);

            // A flow change has priority: the view is asked for confirmation, and
            // `continueFlowChange` resumes. If the next index is negative and the question is not
            // the last one, nothing happens apart from the loading toggle.
            if (flowManager.doesAnswerChangeFlow(answer, nextAnswerIndex)) {
                view.showConfirmFlowChange();
            } else if (nextAnswerIndex >= 0 && !isLastQuestion) {
                showNextQuestion(answer);
            } else if (isLastQuestion) {
                view.showConfirmSaveOrSendForm();
            }

        } else {
            view.showErrorMessage("Pergunta obrigatória");
        }

        view.hideLoading();
    }

    private void showNextQuestion(Answer answer) {
        // The draft save is started and its completion and errors are ignored, so moving forward
        // never waits for it.
        disposables.add(formManager.saveDraft().subscribe(() -> { }, (__) -> { }));

        Answer nextAnswer = flowManager.nextAnswerFromAnswer(answer);
        // `indexOf` gives -1 if the next answer is not in the form manager's list.
        int index = formManager.getAnswers().indexOf(nextAnswer);

        view.notifyAnswerChanged();
        view.nextQuestion(index);

        // The previous button is re-evaluated for the new position after every forward move.
        resolvePreviousButton(index);
    }

    @Override
    public void saveForm() {
        view.showLoading();

        disposables.add(
                formManager.saveAnsweredForm()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> view.showLoading())
                        .subscribe(() -> {
                            view.hideLoading();
                            view.completed();
                        }, (__) -> view.hideLoading())
        );
    }

    @Override
    public void previousQuestionFromAnswer(Answer answer) {
        int index = flowManager.getPreviousAnswerIndex(answer);
        // A negative index means there is no earlier answer, so the view stays put but the button
        // state is still updated.
        if (index >= 0) {
            view.previousQuestion(index);
        }
        resolvePreviousButton(index);
    }

    @Override
    public void exitForm() {
        view.showSaveDraftConfirmation();
    }

    @Override
    public void confirmDraft() {
        disposables.add(formManager.saveDraft()
                .doOnSubscribe((__) -> view.showLoading())
                .doOnComplete(() -> {
                    view.hideLoading();
                    view.completed();
                })
                .subscribe(() -> { }, (__) -> view.hideLoading()));
    }

    @Override
    public void continueFlowChange(Answer answer) {
        // The flow is rebuilt starting at this answer before the same answer is advanced again
        // through the normal validation path.
        this.flowManager.changeFlowBeginingAtAnswer(answer);
        view.notifyAnswerChanged();

        nextQuestionFromAnswer(answer);
    }

    private void resolvePreviousButton(int index) {
        if (flowManager.hasPreviousAnswer(index)) {
            view.enablePreviousButton();
        } else {
            view.disablePreviousButton();
        }
    }
}
