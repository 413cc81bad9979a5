/*
 * Names one failing question by section, row and question ids; the adapter matches these against
 * its sections and rows to set error flags and recolour headers.
 */
package com.cynolia.dkrotracking.view.gridform;

public class GridFormQuestionError {

    private long sectionId;
    private long rowId;
    private long questionId;

    public GridFormQuestionError() {}

    public GridFormQuestionError(long sectionId, long rowId, long questionId) {
        this.sectionId = sectionId;
        this.rowId = rowId;
        this.questionId = questionId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
