package com.cynolia.dkrotracking.view.gridform.questions;

import android.util.Pair;

import com.cynolia.dkrotracking.formsync.models.GridOption;

import java.util.List;

/**
 * Model for the single choice dialog; the answer is the (description, id) pair of the chosen
 * option.
 */
public class SingleChoiceDialogModel extends BaseQuestionDialogModel<Pair<String, Long>> {

    /**
     * The options offered; the chosen one's description and id form the answer pair.
     */
    private List<GridOption> options;

    public List<GridOption> getOptions() {
        return options;
    }

    public void setOptions(List<GridOption> options) {
        this.options = options;
    }
}
