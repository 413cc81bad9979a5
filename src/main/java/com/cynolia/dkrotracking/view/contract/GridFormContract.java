/*
 * Describes a sectioned grid form. The view receives GridFormSection lists, answers as Pair
 * objects keyed by a Long question id, and GridFormQuestionError lists, and asks which draft or
 * which form name to use. The presenter loads a default or named draft, then saves, finishes,
 * discards or exits.
 */
package com.cynolia.dkrotracking.view.contract;

import androidx.core.util.Pair;

import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;
import com.cynolia.dkrotracking.view.gridform.FormFeedback;
import com.cynolia.dkrotracking.view.gridform.GridFormQuestionError;
import com.cynolia.dkrotracking.view.gridform.GridFormSection;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.List;

public interface GridFormContract {

    interface View extends BaseView {

        void onReceiveForm(List<GridFormSection> sections);

        void updateAnswers(List<Pair<Long, GridFormAnswer>> answers);

        void showDraftConfirmation();

        void close();

        void complete();

        void askWhichDraft(List<String> draftNames);

        void askFormName();

        void updateWithErrors(List<GridFormQuestionError> errors);
    }

    interface Presenter extends BasePresenter {
        /**
         * Unlike the other presenter methods, this one returns a FormFeedback for each answer set
         * against its Long question id.
         */
        FormFeedback setAnswer(Long questionId, GridFormAnswer answer);

        void saveDraft();

        void exitForm();

        void setFormName(String formName);

        void load();

        void loadDraft(String draftName);

        void loadDefault();

        void finishForm();

        void discard();

        void savePartial();
    }
}
