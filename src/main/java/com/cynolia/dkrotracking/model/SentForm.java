/*
 * Realm record of a sent form's name, URL and creation date, with plain accessors only and no
 * primary key, so Realm does not reject duplicate entries.
 */
package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;

import java.util.Date;

public class SentForm extends RealmObject {
    private String name;
    private String url;
    private Date dateCreated;

    public SentForm() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }
}
