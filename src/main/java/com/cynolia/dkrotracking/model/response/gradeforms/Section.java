/*
 * Realm-stored section of a grade form, filled from JSON by Gson, that holds a list of grid
 * questions and a list of rows. The two lookup methods scan the question list from the start to
 * find a question by its id or by its order value.
 */
package com.cynolia.dkrotracking.model.response.gradeforms;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Section extends RealmObject {

    private long id;
    private String description;
    private int order;

    /**
     * Gson reads the JSON key "questions" into this field, so the JSON name and the Java field
     * name differ.
     */
    @SerializedName("questions")
    private RealmList<GridQuestion> gridQuestions;

    private RealmList<Row> rows;

    public Section() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<GridQuestion> getGridQuestions() {
        return gridQuestions;
    }

    public void setGridQuestions(RealmList<GridQuestion> gridQuestions) {
        this.gridQuestions = gridQuestions;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(RealmList<Row> rows) {
        this.rows = rows;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the first question whose id matches, or null when none does. The question list must
     * have been set before this is called, because the loop iterates it directly.
     */
    public GridQuestion getQuestionById(long id) {
        for (GridQuestion question : gridQuestions) {
            if (question.getId() == id) {
                return question;
            }
        }
        return null;
    }

    public GridQuestion getQuestionByOrder(int order) {
        for (GridQuestion gridQuestion : gridQuestions) {
            if (gridQuestion.getOrder() == order) {
                return gridQuestion;
            }
        }
        return null;
    }
}
