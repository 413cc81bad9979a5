/*
 * Defines a question-by-question form screen. The view is given a Form and a list of Answer, moves
 * between questions by int index, and shows confirmations, errors and button states. The presenter
 * steps through answers, saves, confirms drafts and exits.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.ui.form.FormDetailsProvider;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface FormContract {

    interface View extends BaseView {

        void setForm(Form form);

        void nextQuestion(int index);

        void previousQuestion(int index);

        void setAnswers(List<Answer> answers);

        void notifyAnswerChanged();

        void completed();

        void showErrorMessage(String message);

        void showConfirmFlowChange();

        void showSaveDraftConfirmation();

        void showSubmitButton(boolean show);

        void disablePreviousButton();

        void enablePreviousButton();

        void showConfirmSaveOrSendForm();
    }

    interface Presenter extends BasePresenter {

        /**
         * The three flow methods nextQuestionFromAnswer, previousQuestionFromAnswer and
         * continueFlowChange each receive an Answer, while the view moves by index.
         */
        void nextQuestionFromAnswer(Answer answer);

        void previousQuestionFromAnswer(Answer answer);

        void continueFlowChange(Answer answer);

        void saveForm();

        /**
         * Takes the FormDetailsProvider that the presenter is set up from.
         */
        void setupWithDetails(FormDetailsProvider formDetails);

        void confirmDraft();

        void exitForm();
    }

}
