/*
 * View model for one section: title, rows, score and the UI state the adapter reads on bind and
 * writes on interaction. Error state lives both on the section and on each QuestionColumn, and
 * clearErrors resets both levels. Scoring counts as enabled when any row reports it.
 */
package com.cynolia.dkrotracking.view.gridform;

import java.util.List;

public class GridFormSection {
    /**
     * Starts at 0L, not null.
     */
    private Long id = 0L;
    private String title;
    private List<RowQuestions> rowQuestions;
    private boolean hasErrors = false;
    private boolean isExpanded = false;
    private Double score;

    public List<RowQuestions> getRowQuestions() {
        return rowQuestions;
    }

    public void setRowQuestions(List<RowQuestions> rowQuestions) {
        this.rowQuestions = rowQuestions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public boolean hasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public RowQuestions getRowById(long rowId) {
        for (RowQuestions rowQuestion: rowQuestions) {
            if (rowQuestion.getId() == rowId) {
                return rowQuestion;
            }
        }
        // No matching row yields null.
        return null;
    }

    /**
     * Expects rowQuestions to have been set.
     */
    public void clearErrors() {
        this.setHasErrors(false);

        for (RowQuestions rowQuestions: rowQuestions) {
            for (QuestionColumn column: rowQuestions.getQuestions()) {
                column.setHasError(false);
            }
        }
    }

    /**
     * Null or empty rows count as disabled; with three rows where only the second has scoring
     * enabled, the result is false.
     */
    public boolean isScoreDisabled() {
        if (this.rowQuestions != null && !this.rowQuestions.isEmpty()) {
            for (RowQuestions rowQuestions : this.rowQuestions) {
                if (rowQuestions.isScoreEnabled()) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isScoreEnabled() {
        return !isScoreDisabled();
    }
}
