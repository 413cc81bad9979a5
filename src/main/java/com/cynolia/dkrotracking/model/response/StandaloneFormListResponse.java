/*
 * Response carrying forms and grid forms, plus the ids of deleted forms and deleted grid forms.
 * Gson maps the JSON keys gradeForms and deletedGradeFormIds onto the gridForms and
 * deletedGridFormIds fields. The other two fields use their own names as keys.
 */
package com.cynolia.dkrotracking.model.response;

import com.cynolia.dkrotracking.model.Form;
import com.cynolia.dkrotracking.model.response.gradeforms.GridForm;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandaloneFormListResponse {

    /**
     * Gson leaves a list null when its key is absent from the JSON, so check each getter's result
     * before iterating.
     */
    private List<Form> forms;
    private List<Long> deletedFormIds;
    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change parsing.
     * Changing the annotation value does.
     */
    @SerializedName("gradeForms")
    private List<GridForm> gridForms;
    @SerializedName("deletedGradeFormIds")
    private List<Long> deletedGridFormIds;

    public List<Form> getForms() {
        return forms;
    }

    public void setForms(List<Form> forms) {
        this.forms = forms;
    }

    public List<Long> getDeletedFormIds() {
        return deletedFormIds;
    }

    public void setDeletedFormIds(List<Long> deletedFormIds) {
        this.deletedFormIds = deletedFormIds;
    }

    public List<GridForm> getGridForms() {
        return gridForms;
    }

    public void setGridForms(List<GridForm> gridForms) {
        this.gridForms = gridForms;
    }

    public List<Long> getDeletedGridFormIds() {
        return deletedGridFormIds;
    }

    public void setDeletedGridFormIds(List<Long> deletedGridFormIds) {
        this.deletedGridFormIds = deletedGridFormIds;
    }
}
