/*
 * Realm record of a question: its text, type, position, required flag, options and picture
 * settings. It is keyed by a string primary key rather than its numeric id.
 */
package com.cynolia.dkrotracking.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Legacy question of a {@link Form}. Superseded by formsync.models.Question.
 */
public class Question extends RealmObject {
    private long id;
    private String description;
    private int type;
    private int order;
    private boolean required;
    private int previousQuestion;
    @PrimaryKey private String primaryKey;
    private long historyId;
    private RealmList<Option> options;
    private Integer pictureSource;
    private Integer pictureQuality;

    /**
     * Form.getSortedQuestions sorts its copy of the question list by this value, in ascending
     * order.
     */
    public int getOrder() {
        return order;
    }
}
