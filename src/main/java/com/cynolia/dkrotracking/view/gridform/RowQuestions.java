/*
 * Models one row of a grid form: a header title, its question cells, an id and an optional score.
 * Scoring for the row counts as enabled when at least one of its questions has scores enabled.
 */
package com.cynolia.dkrotracking.view.gridform;

import java.util.List;

public class RowQuestions {
    private String rowHeaderTitle;
    private List<QuestionColumn> questions;
    private long id;
    private Double score;

    public String getRowHeaderTitle() {
        return rowHeaderTitle;
    }

    public void setRowHeaderTitle(String rowHeaderTitle) {
        this.rowHeaderTitle = rowHeaderTitle;
    }

    public List<QuestionColumn> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionColumn> questions) {
        this.questions = questions;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the first question with the id, or null; the list must be non-null here, whereas
     * isScoreDisabled accepts a null list.
     */
    public QuestionColumn getQuestionById(long questionId) {
        for (QuestionColumn question : this.questions) {
            if (question.getId() == questionId) {
                return question;
            }
        }

        return null;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Double getScore() {
        return score;
    }

    /**
     * A null or empty question list counts as disabled, as does a list in which no question
     * enables scores.
     */
    public boolean isScoreDisabled() {

        if (this.questions != null && !this.questions.isEmpty()) {
            for (QuestionColumn question : this.questions) {
                if (question.isEnableScores()) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isScoreEnabled() {
        return !this.isScoreDisabled();
    }
}
