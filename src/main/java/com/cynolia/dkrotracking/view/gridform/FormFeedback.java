/*
 * Carries the result of setting one answer: the question errors and the form score. Nothing
 * initialises either field, so both stay null unless set.
 */
package com.cynolia.dkrotracking.view.gridform;

import com.cynolia.dkrotracking.view.gridform.scorecalculator.GridFormScore;

import java.util.List;

public class FormFeedback {

    private List<GridFormQuestionError> errors;
    private GridFormScore formScore;

    public GridFormScore getFormScore() {
        return formScore;
    }

    public void setFormScore(GridFormScore formScore) {
        this.formScore = formScore;
    }

    public List<GridFormQuestionError> getErrors() {
        return errors;
    }

    public void setErrors(List<GridFormQuestionError> errors) {
        this.errors = errors;
    }
}
