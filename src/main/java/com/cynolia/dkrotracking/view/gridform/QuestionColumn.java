/*
 * Holds the state of one question cell in a grid row: how it is configured, and the user's current
 * answer kept as a string. Row scoring reads its scoring flag. The text view reads its range, its
 * required and error flags and whether it is filled to build and colour the title.
 */
package com.cynolia.dkrotracking.view.gridform;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.formsync.models.GridOption;
import com.cynolia.dkrotracking.helper.ImageQuality;

import java.util.List;

class QuestionColumn {
    private String description;
    /**
     * Stays the text type until setType is called.
     */
    private int type = QuestionType.TEXT;
    private String answer;
    private boolean required;
    private List<GridOption> options;
    private long id;
    private boolean hasError;
    /**
     * Either bound may be null; the text view appends the range to the title when at least one of
     * them is set.
     */
    private Float numericRangeMax;
    private Float numericRangeMin;
    private boolean enableScores;
    private Integer decimalPlaces;
    private Integer pictureSource;
    private ImageQuality pictureQuality;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<GridOption> getOptions() {
        return options;
    }

    public void setOptions(List<GridOption> options) {
        this.options = options;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    /**
     * Null and the empty string both count as unanswered, so a required question whose answer is
     * "" is still shown as pending.
     */
    public boolean isFilled() {
        return this.answer != null && !this.answer.isEmpty();
    }

    /**
     * Linear search that returns the first option with the id, or null when none matches; options
     * must be set first, since iterating a null list throws NullPointerException.
     */
    public GridOption getOptionById(long id) {
        for (GridOption option : options) {
            if (option.getId() == id) {
                return option;
            }
        }

        return null;
    }
    public Float getNumericRangeMax() {
        return numericRangeMax;
    }

    public void setNumericRangeMax(Float numericRangeMax) {
        this.numericRangeMax = numericRangeMax;
    }

    public Float getNumericRangeMin() {
        return numericRangeMin;
    }

    public void setNumericRangeMin(Float numericRangeMin) {
        this.numericRangeMin = numericRangeMin;
    }

    public boolean isEnableScores() {
        return enableScores;
    }

    public void setEnableScores(boolean enableScores) {
        this.enableScores = enableScores;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }


    public void setPictureSource(Integer pictureSource) {
        this.pictureSource = pictureSource;
    }

    public Integer getPictureSource() {
        return pictureSource;
    }

    public void setPictureQuality(ImageQuality pictureQuality) {
        this.pictureQuality = pictureQuality;
    }

    public ImageQuality getPictureQuality() {
        return pictureQuality;
    }
}
