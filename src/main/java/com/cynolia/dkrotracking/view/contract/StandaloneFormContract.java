/*
 * Defines a standalone question-by-question form. The view gets a Form and answers, moves by
 * index, toggles the previous button and asks about drafts and form names. The presenter loads by
 * tag, by draft name or by form id, steps through answers, and then saves a draft, exits or
 * finishes.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface StandaloneFormContract {

    interface View extends BaseView {

        void setForm(Form form);

        void nextQuestion(int index);

        void previousQuestion(int index);

        void setAnswers(List<Answer> answers);

        void notifyAnswerChanged();

        void complete();

        void showConfirmFlowChange();

        void close();

        void showDraftConfirmation();

        void askWhichDraft(List<String> draftNames);

        void askFormName();

        void disablePreviousButton();

        void enablePreviousButton();
    }

    interface Presenter extends BasePresenter {

        void nextQuestionFromAnswer(Answer answer);

        void previousQuestionFromAnswer(Answer answer);

        void continueFlowChange(Answer answer);

        void saveDraft();

        void exitForm();

        void load(String tag);

        void loadDraft(String draftName);

        void setFormName(String formName);

        /**
         * This overload of load(String) also takes a form name and a list of QuestionAnswer. The
         * list is typed as ArrayList, not List.
         */
        void load(String tag, String formName, ArrayList<QuestionAnswer> answers);

        /**
         * Loads by form id rather than by tag or draft name.
         */
        void loadDefault(String formId);

        void finishForm();
    }

}
