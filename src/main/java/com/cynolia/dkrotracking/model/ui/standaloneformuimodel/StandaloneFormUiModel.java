/*
 * Describes a standalone form for the UI: an id, a description, a size, whether it is a grid or
 * simple form, a validator, and a list of draft names. The grid and simple factories call the full
 * constructor with the kind flag fixed. Neither the factories nor the constructors set draftNames,
 * so it stays null until setDraftNames is called.
 */
package com.cynolia.dkrotracking.model.ui.standaloneformuimodel;

import com.cynolia.dkrotracking.helper.validator.Validator;

import java.util.List;

public class StandaloneFormUiModel {

    private String id;
    private String description;
    private int size;
    private boolean isGrid;
    private Validator validator;
    private List<String> draftNames;

    /**
     * Shortcut for the full constructor with isGrid set to true. The simple factory below is the
     * same but with false.
     */
    public static StandaloneFormUiModel grid(String id, String description, int size, Validator validator) {
        return new StandaloneFormUiModel(id, description, size, true, validator);
    }

    public static StandaloneFormUiModel simple(String id, String description, int size, Validator validator) {
        return new StandaloneFormUiModel(id, description, size, false, validator);
    }

    /**
     * Leaves every field unset, including validator. The class has no setter for validator, so
     * getValidator returns null on an object built this way.
     */
    public StandaloneFormUiModel() {
    }

    public StandaloneFormUiModel(String id, String description, int size, boolean isGrid, Validator validator) {
        this.id = id;
        this.description = description;
        this.size = size;
        this.isGrid = isGrid;
        this.validator = validator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public List<String> getDraftNames() {
        return draftNames;
    }

    public void setDraftNames(List<String> draftNames) {
        this.draftNames = draftNames;
    }

    public Validator getValidator() {
        return validator;
    }
}
