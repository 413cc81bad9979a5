package com.cynolia.dkrotracking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Legacy standalone form as the server sent it, questions included. Superseded by
 * formsync.models.Form.
 */
public class Form extends RealmObject {
    private long id;
    private long taskId;
    private long historyId;
    private String title;
    /**
     * Rows are keyed by this string, not by id, so two forms may share an id.
     */
    @PrimaryKey private String primaryKey;
    private boolean required;
    private boolean answered;
    private boolean deepLinkOnly;
    private RealmList<Question> questions;
    /**
     * Not persisted: true while a draft answer exists for this form.
     */
    @Ignore private boolean wip;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setWip(boolean wip) {
        this.wip = wip;
    }

    /**
     * A copy of the questions sorted by order, or null when there are no questions, as in
     * formsync.models.Form. The stored list is left as it is.
     */
    public List<Question> getSortedQuestions() {
        if (questions == null) return null;
        List<Question> sorted = new ArrayList<>(questions);
        // Collections.sort is stable, so questions with equal order keep their stored order.
        Collections.sort(sorted, (first, second) -> Integer.compare(first.getOrder(), second.getOrder()));
        return sorted;
    }
}
