package com.cynolia.dkrotracking.view.gridform.questions;

/**
 * Model for the date and date-time dialogs; the answer is the text shown in the field.
 */
public class DateDialogModel extends BaseQuestionDialogModel<String> {

    /**
     * Nothing sets the hint, so every date field shows this one.
     */
    private String hint = "Data";

    public String getHint() {
        return hint;
    }
}
