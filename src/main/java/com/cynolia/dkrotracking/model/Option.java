package com.cynolia.dkrotracking.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Legacy answer choice of a {@link Question}. Superseded by formsync.models.Option, which maps
 * the same server key to jumpToIndex.
 */
public class Option extends RealmObject {
    private String description;
    private Long id;
    private Integer order;
    /**
     * The server sends this value under the key skipToOrder, and Gson maps it to jumpToIndex.
     */
    @SerializedName("skipToOrder")
    private Integer jumpToIndex;
    /**
     * Rows are keyed by this string rather than by id.
     */
    @PrimaryKey private String primaryKey;
}
