/*
 * Keeps per-section scores for a grid form and derives a total. handlePoints is called per answer:
 * it finds or creates the SectionScore and the RowScore for that answer and stores its value
 * together with the question's maximum as a limit. calculatePoints then sets score, either as a
 * percentage of the available points or as the plain sum of section points. Because the
 * aggregation type is handed to each SectionScore when it is created, setAggregation has to run
 * before the first handlePoints call.
 */
package com.cynolia.dkrotracking.view.gridform;

import com.cynolia.dkrotracking.formsync.models.GridForm;
import com.cynolia.dkrotracking.formsync.models.GridQuestion;
import com.cynolia.dkrotracking.formsync.models.Section;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.ArrayList;
import java.util.List;

public class FormScore {

    private List<SectionScore> sectionScoreList;
    /**
     * Stays null until calculatePoints runs, and is also null when a percentage has no available
     * points.
     */
    private Double score;
    private Integer aggregationType;

    public FormScore() {
        sectionScoreList = new ArrayList<>();
    }

    public Double getScore() {
        return score;
    }


    public List<SectionScore> getSectionScore() {
        return sectionScoreList;
    }

    public void setSectionScore(List<SectionScore> sectionScoreList) {
        this.sectionScoreList = sectionScoreList;
    }

    public void setAggregation(Integer type) {
        this.aggregationType = type;
    }

    /**
     * Linear search that returns the first match, or null when no section with that id was
     * recorded.
     */
    public SectionScore getSectionScoreById(long sectionId) {
        for (SectionScore sectionScore : sectionScoreList) {
            if (sectionScore.getId() == sectionId) {
                return sectionScore;
            }
        }

        return null;
    }

    /**
     * A missing section is created and added to the list, so later lookups find the same instance.
     */
    public SectionScore getSectionScoreByIdOrCreate(long sectionId) {
        SectionScore sectionScore = getSectionScoreById(sectionId);
        if (sectionScore == null) {
            sectionScore = new SectionScore(sectionId, aggregationType);
            sectionScoreList.add(sectionScore);
        }

        return sectionScore;
    }

    public void handlePoints(long idSection, GridForm gridForm, GridFormAnswer answer) {
        // If the section or question is not in the form, the row is still recorded, but with
        // scoring off and no limit.
        boolean enableScore = false;
        Double maxValue = null;

        Section section = gridForm.getSectionById(idSection);
        if (section != null) {
            GridQuestion question = section.getQuestionById(answer.getQuestionId());
            if (question != null) {
                // The maximum value is only looked up when the answer carries an internal value;
                // otherwise the limit stays null.
                if (answer.getInternalValue() != null) {
                    maxValue = question.getMaxValueIfExists();
                }

                enableScore = question.getEnableScores();
            }
        }

        SectionScore sectionScore = getSectionScoreByIdOrCreate(idSection);

        RowScore rowScore = sectionScore.getRowScoreByIdOrCreate(answer.getRowId(), answer.getQuestionId(), enableScore);
        rowScore.setLimitScore(maxValue);
        rowScore.setScore(answer.getInternalValue());
    }

    public void calculatePoints(GridForm form, GridFormAnswers answers) {
        // Aggregation 4: score as a percentage of the available points
        if (form.getScoreAggregation() != null && form.getScoreAggregation() == 4) {
            // For example, 12 points scored out of 30 available gives 1200 / 30 = 40.0.
            double points = totalPoints(form, answers);
            double pointsScored = getScoredPointsForAggregation(form, answers) * 100;

            // With zero available points, score becomes null instead of a division by zero.
            if (points > 0) {
                score = pointsScored/points;
            } else {
                score = null;
            }

        } else {
            // Here each section is summed with null answers; an empty section list gives 0.0.
            double sum = 0.0;
            for (SectionScore sectionScore : sectionScoreList) {
                sum += sectionScore.calculatePoints(form, null);
            }

            score = sum;
        }

    }

    /**
     * Only sections that exist in the form and have scoring enabled count toward the percentage
     * numerator.
     */
    private double getScoredPointsForAggregation(GridForm form, GridFormAnswers answers) {
        double sum = 0;
        for (SectionScore sectionScore : sectionScoreList) {
            Section section = form.getSectionById(sectionScore.getId());
            if (section != null && section.getEnableScores()) {
                sum += sectionScore.calculatePoints(form, answers.getSectionAnswersById(section.getId()));
            }
        }

        return sum;
    }

    /**
     * The denominator is the available single-choice points plus the numeric-question sum, both
     * taken from the current answers.
     */
    private double totalPoints(GridForm form, GridFormAnswers answers) {
        return form.getTotalAvailablePointsForSingleChoice(answers) + form.sumOfNumericQuestions(answers);
    }

}
