package com.cynolia.dkrotracking.model;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.schedule.Type;

import java.util.Date;
import java.util.List;

/**
 * Draft of a task form: its answers plus the form, task-form and task ids it belongs to. It is
 * stored as Gson JSON.
 */
public class FormAnswer {

    private String formId;
    private long taskId;
    private long taskFormId;
    private Date startedAt;
    private List<Answer> answers;

    /**
     * Copies the ids and start time of an existing draft and takes the given answers.
     */
    public static FormAnswer createWithFormAnswer(FormAnswer formAnswer, List<Answer> answers) {
        FormAnswer newFormAnswer = new FormAnswer();
        newFormAnswer.formId = formAnswer.getFormId();
        newFormAnswer.taskId = formAnswer.getTaskId();
        newFormAnswer.taskFormId = formAnswer.getTaskFormId();
        // The original start time is kept, so rebuilding a draft does not count the form as
        // started again.
        newFormAnswer.startedAt = formAnswer.getStartedAt();
        // The list is kept as given, not copied, so later changes to it show up in the draft.
        newFormAnswer.answers = answers;
        return newFormAnswer;
    }

    /**
     * First draft of a form in a task; the form counts as started now.
     */
    public static FormAnswer createWithTaskFormDetails(Form form, long taskFormId, long taskId, List<Answer> answers) {
        FormAnswer newFormAnswer = new FormAnswer();
        newFormAnswer.formId = form.getId();
        newFormAnswer.taskId = taskId;
        newFormAnswer.taskFormId = taskFormId;
        newFormAnswer.startedAt = new Date();
        newFormAnswer.answers = answers;
        return newFormAnswer;
    }

    /**
     * The draft's storage key: the Flow type name followed by taskFormId, taskId and formId, the
     * same key LocalTaskFormDraftDS looks drafts up by.
     */
    public String getIdentifier() {
        // There is no separator. Example: taskFormId 12, taskId 3, formId "7" give "Flow1237".
        return Type.Flow.name() + taskFormId + taskId + formId;
    }

    public String getFormId() {
        return formId;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getTaskFormId() {
        return taskFormId;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
