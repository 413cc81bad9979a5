/*
 * Realm-persisted answer option of a grid question, holding an id, a description, a display order
 * and an internal numeric value.
 */
package com.cynolia.dkrotracking.model.response.gradeforms;

import io.realm.RealmObject;

public class GridOption extends RealmObject {

    /**
     * All fields are boxed, so each can be null. GridQuestion.getOptionById unboxes this id for
     * its comparison, which throws when the id is null.
     */
    private Long id;
    private String description;
    private Integer order;
    private Integer internalValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getInternalValue() {
        return internalValue;
    }

    public void setInternalValue(Integer internalValue) {
        this.internalValue = internalValue;
    }
}
