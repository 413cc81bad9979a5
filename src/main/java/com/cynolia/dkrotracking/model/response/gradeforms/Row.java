/*
 * Realm-persisted row of a grid, holding an id, description text and an integer order. The id and
 * order are 0 and the description is null until they are set.
 */
package com.cynolia.dkrotracking.model.response.gradeforms;

import io.realm.RealmObject;

public class Row extends RealmObject {

    private long id;
    private String description;
    private int order;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
