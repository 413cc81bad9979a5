/*
 * Builds the sync body for a finished standalone form, with no task ids and no start time.
 */
package com.cynolia.dkrotracking.model.request;

import java.util.Date;
import java.util.List;

/**
 * A completed standalone form, under the name the user gave it, with its answers.
 */
public class SyncStandaloneFormRequest extends BaseSyncRequest {

    private String formId;
    private String name;
    private Date completedAt;
    /**
     * answers stays null until setAnswers is called; getAnswers hands out that same list.
     */
    private List<AnswerRequest> answers;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public List<AnswerRequest> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerRequest> answers) {
        this.answers = answers;
    }
}
