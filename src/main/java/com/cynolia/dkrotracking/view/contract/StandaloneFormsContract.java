/*
 * Pairs a view that lists StandaloneFormUiModel items with a presenter that adds nothing to
 * BasePresenter. The view can open a form by id alone, or by id together with a form name and a
 * QuestionAnswer list.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.model.ui.standaloneformuimodel.StandaloneFormUiModel;
import com.cynolia.dkrotracking.view.BasePresenter;
import com.cynolia.dkrotracking.view.BaseView;

import java.util.List;

public interface StandaloneFormsContract {

    interface View extends BaseView {

        void setForms(List<StandaloneFormUiModel> forms);

        void showErrorMessage(String errorMessage);

        void close();

        void openForm(String formId);

        void openFormWithData(String formId, String formName, List<QuestionAnswer> questionAnswers);
    }

    interface Presenter extends BasePresenter {
    }

}
