package com.cynolia.dkrotracking.model;

import java.util.List;

/**
 * Draft of a standalone form, identified by the form id plus the name the user gave it. The auto
 * answers are the prefilled values it was opened with.
 */
public class StandaloneFormAnswer {

    /**
     * This is neither a RealmObject nor Serializable, and every field stays null until its setter
     * runs.
     */
    private String id;
    private String name;
    private List<Answer> answers;
    private List<QuestionAnswer> autoAnswers;

    public StandaloneFormAnswer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change the draft.
     */
    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public List<QuestionAnswer> getAutoAnswers() {
        return autoAnswers;
    }

    public void setAutoAnswers(List<QuestionAnswer> autoAnswers) {
        this.autoAnswers = autoAnswers;
    }
}
