/*
 * Realm-persisted question inside a grid form. It holds an id, type code, description, required
 * flag, order, answer options, history id, formula text and optional required conditions. Gson
 * reads the JSON key options into gridOptions. getOptionById looks up one option from that list.
 */
package com.cynolia.dkrotracking.model.response.gradeforms;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GridQuestion extends RealmObject {

    private long id;
    private int type;
    private String description;
    private boolean required;
    private int order;
    @SerializedName("options")
    private RealmList<GridOption> gridOptions;
    private long historyId;
    private String formula;
    /**
     * Can be null when it is absent from the JSON. RequiredConditions.shouldActivate tests an
     * answer against this condition.
     */
    private RequiredConditions requiredConditions;

    /**
     * Questions are required by default. Gson and Realm both run this no-arg constructor, so
     * required stays true unless the JSON or a setter sets it to false.
     */
    public GridQuestion() {
        setRequired(true);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public RealmList<GridOption> getGridOptions() {
        return gridOptions;
    }

    public void setGridOptions(RealmList<GridOption> gridOptions) {
        this.gridOptions = gridOptions;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public RequiredConditions getRequiredConditions() {
        return requiredConditions;
    }

    public void setRequiredConditions(RequiredConditions requiredConditions) {
        this.requiredConditions = requiredConditions;
    }

    /**
     * Scans the options linearly and returns the first whose id equals optionId, or null if none
     * match. For example, with options whose ids are 3 and 7, optionId 7 returns the second
     * option. Each option id is unboxed for the comparison, so an option with a null id throws.
     */
    public GridOption getOptionById(long optionId) {
        for (GridOption option : gridOptions) {
            if (option.getId() == optionId) {
                return option;
            }
        }

        return null;
    }
}
