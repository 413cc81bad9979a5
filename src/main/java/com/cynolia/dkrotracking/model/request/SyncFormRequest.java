/*
 * Builds the sync body for a finished task form: the form and task ids, start and completion
 * times, and its answers.
 */
package com.cynolia.dkrotracking.model.request;

import java.util.Date;
import java.util.List;

/**
 * A completed task form with its answers.
 */
public class SyncFormRequest extends BaseSyncRequest {

    private String formId;
    private long taskId;
    private long taskFormId;
    private Date startedAt;
    private Date completedAt;
    /**
     * answers stays null until setAnswers is called; getAnswers returns that same list, so
     * anything added through it ends up in the request.
     */
    private List<AnswerRequest> answers;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskFormId(long taskFormId) {
        this.taskFormId = taskFormId;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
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
