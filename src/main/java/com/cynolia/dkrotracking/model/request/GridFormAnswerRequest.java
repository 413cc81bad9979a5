/*
 * Builds the sync body for a finished grid form. The request holds a list of
 * GridFormSectionRequest, and each of those pairs one section id with that section's
 * GridFormAnswer list. Location comes from BaseSyncRequest.
 */
package com.cynolia.dkrotracking.model.request;

import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.Date;
import java.util.List;

/**
 * A completed grid form, standalone or in a task, with its answers grouped by section.
 */
public class GridFormAnswerRequest extends BaseSyncRequest {

    private String id;
    /**
     * taskId and taskGridFormId are primitives, so a standalone grid form that never sets them
     * sends both as 0.
     */
    private long taskId;
    private long taskGridFormId;
    private String name;
    private Date completedAt;
    private List<GridFormSectionRequest> sections;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskGridFormId(long taskGridFormId) {
        this.taskGridFormId = taskGridFormId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public void setSections(List<GridFormSectionRequest> sections) {
        this.sections = sections;
    }

    /**
     * The answers of one section.
     */
    public static class GridFormSectionRequest {

        /**
         * sectionId is boxed, so a null id is left out of the JSON instead of being sent as 0.
         */
        private Long sectionId;
        private List<GridFormAnswer> answers;

        public GridFormSectionRequest(Long sectionId, List<GridFormAnswer> answers) {
            this.sectionId = sectionId;
            this.answers = answers;
        }
    }
}
