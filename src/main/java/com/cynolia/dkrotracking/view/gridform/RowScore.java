/*
 * Holds, for one question in one grid row, a scoring flag fixed at construction, plus a score and
 * a maximum score that start as null and are set later.
 */
package com.cynolia.dkrotracking.view.gridform;

/**
 * Score of one question in one row, with the most it could score; used by the legacy
 * SectionScore.
 */
class RowScore {
    private long id;
    private long questionId;
    private boolean enableScores;
    /**
     * Stays null until setScore is called, so readers must allow for null.
     */
    private Double score;
    private Double limitScore;

    public RowScore(long rowId, long questionId, boolean enableScores) {
        // The row id is stored as id, so getId returns the row.
        this.id = rowId;
        this.questionId = questionId;
        this.enableScores = enableScores;
    }

    public long getId() {
        return id;
    }

    public long getQuestionId() {
        return questionId;
    }

    public boolean isEnableScores() {
        return enableScores;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Double getLimitScore() {
        return limitScore;
    }

    public void setLimitScore(Double limitScore) {
        this.limitScore = limitScore;
    }
}
