/*
 * Collects per-question scores for one section of a grid form, one RowScore per row id and
 * question id pair, and derives row and section results from them. Callers get or create entries
 * through getRowScoreByIdOrCreate and set their scores, then call calculatePoints, which also
 * updates the cached value that getScore returns. Row results follow the aggregation type given to
 * the constructor. Section results follow the form's own aggregation setting. In both, type 4
 * gives a percentage and any other value gives a plain sum.
 */
package com.cynolia.dkrotracking.view.gridform;

import com.cynolia.dkrotracking.formsync.models.GridForm;
import com.cynolia.dkrotracking.formsync.models.GridQuestion;
import com.cynolia.dkrotracking.formsync.models.Section;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.ArrayList;
import java.util.List;

class SectionScore {
    private List<RowScore> rowScoreList;
    /**
     * Starts at 0.0 and changes only in calculatePoints, which sets it to null when the percentage
     * mode has no available points.
     */
    private Double score = 0.0;
    private long id;
    private Integer aggregationType;

    public SectionScore(long sectionId, Integer aggregationType) {
        this.rowScoreList = new ArrayList<>();
        this.id = sectionId;
        this.aggregationType = aggregationType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Double getScore() {
        return this.score;
    }

    public Double getRowScoreById(long rowId) {
        // Aggregation type 4: percentage of earned points over the row's limit
        if (this.aggregationType != null && this.aggregationType == 4) {
            double total = 0;
            double fullScore = 0;

            for (RowScore rowScore : this.rowScoreList) {
                if (rowScore.getId() == rowId && rowScore.isEnableScores()) {
                    if (rowScore.getScore() != null) {
                        total += rowScore.getScore();
                    }

                    // A missing limit falls back to the earned score, so that entry counts as
                    // fully earned; for example, (score 3, limit 5) and (score 2, no limit) give 5
                    // of 7, about 71.4 percent.
                    Double limit = rowScore.getLimitScore();
                    if (limit != null) {
                        fullScore += rowScore.getLimitScore();
                    } else if (rowScore.getScore() != null) {
                        fullScore += rowScore.getScore();
                    }
                }
            }

            // If no enabled entry has a limit or a score, fullScore stays zero and null is
            // returned instead of dividing by zero.
            if (fullScore != 0) {
                return (total * 100) / fullScore;
            } else {
                return null;
            }
        } else {
            // Other types sum the enabled, non-null scores for the row and return 0.0 when there
            // are none.
            double total = 0;
            for (RowScore rowScore : this.rowScoreList) {
                if (rowScore.getId() == rowId && rowScore.isEnableScores() && rowScore.getScore() != null) {
                    total += rowScore.getScore();
                }
            }
            return total;
        }
    }

    /**
     * Entries are unique per row and question pair; an existing entry keeps its original
     * enableScores flag, because the argument is used only when a new entry is created.
     */
    public RowScore getRowScoreByIdOrCreate(long rowId, long questionId, boolean enableScores) {
        for (RowScore rowScore : this.rowScoreList) {
            if (rowScore.getId() == rowId && rowScore.getQuestionId() == questionId) {
                return rowScore;
            }
        }

        RowScore rowScore = new RowScore(rowId, questionId, enableScores);

        this.rowScoreList.add(rowScore);

        return rowScore;
    }

    public double calculatePoints(GridForm gridForm, List<GridFormAnswer> answers) {
        // Null answers return 0 and leave the cached score unchanged.
        if (answers == null)
            return 0;

        // Reads the form's aggregation setting, not the type given to the constructor.
        if (gridForm.getScoreAggregation() != null && gridForm.getScoreAggregation() == 4) {

            Section section = gridForm.getSectionById(this.id);

            if (section == null)
                return 0;
            double earned = 0;

            for (RowScore rowScore : rowScoreList) {
                GridQuestion question = section.getQuestionById(rowScore.getQuestionId());
                // Counts only entries whose question is found in this section, has scores enabled
                // and has a score; for example, 6 earned of 8 available caches 75.0 but returns 6.
                if (question == null || !question.getEnableScores() || rowScore.getScore() == null) {
                    continue;
                }

                earned += rowScore.getScore();
            }

            double available = section.availablePoints(answers);

            if (available != 0) {
                this.score = (100 * earned) / available;
            } else {
                this.score = null;
            }

            return earned;
        } else {
            // The sum mode adds every non-null score whatever each entry's enableScores flag,
            // unlike getRowScoreById.
            double points = 0;
            for (RowScore rowScore : rowScoreList) {
                if (rowScore.getScore() != null) {
                    points += rowScore.getScore();
                }
            }
            this.score = points;
            return points;
        }
    }

    /**
     * An empty list counts as disabled; otherwise any entry with scores enabled makes the section
     * enabled.
     */
    public boolean isScoreDisabled() {

        if (this.rowScoreList != null && !this.rowScoreList.isEmpty()) {
            for (RowScore row : this.rowScoreList) {
                if (row.isEnableScores()) {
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
