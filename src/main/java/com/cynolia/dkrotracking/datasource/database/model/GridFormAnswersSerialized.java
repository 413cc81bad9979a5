/*
 * Realm row that stores a GridFormAnswers as its id, its name, the current session user id and its
 * sections map turned into one JSON string with Gson. deserialize does the reverse, rebuilding a
 * GridFormAnswers from id and name and parsing the JSON back into a HashMap of Long keys to answer
 * lists.
 */
package com.cynolia.dkrotracking.datasource.database.model;

import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GridFormAnswersSerialized extends RealmObject {
    @PrimaryKey
    private String pk;
    private String id;
    private String name;
    private String json;
    private long userId;

    /**
     * Realm requires a public no-argument constructor to build the objects it reads.
     */
    public GridFormAnswersSerialized() {
    }

    public GridFormAnswersSerialized(GridFormAnswers gridFormAnswers) {
        id = gridFormAnswers.getId();
        name = gridFormAnswers.getName();
        json = JsonHelper.gsonNewInstance().toJson(gridFormAnswers.getSections());
        // The primary key joins id and name, so storing the same id and name again addresses the
        // same row; id "a1" with name "form" gives pk "a1form".
        pk = id + name;
        userId = SessionHelper.getUserId();
    }

    public String getPk() {
        return pk;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJson() {
        return json;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public GridFormAnswers deserialize() {
        GridFormAnswers gridFormAnswers = new GridFormAnswers(getId(), getName());
        // The anonymous TypeToken keeps the generic types, so Gson builds Long keys and
        // GridFormAnswer elements instead of untyped maps.
        Type sectionsType = new TypeToken<HashMap<Long, List<GridFormAnswer>>>(){}.getType();
        HashMap<Long, List<GridFormAnswer>> sections = JsonHelper.gsonNewInstance().fromJson(getJson(), sectionsType);
        // Gson returns null for null JSON, and in that case the new object's own sections are left
        // in place.
        if (sections != null) {
            gridFormAnswers.setSections(sections);
        }
        return gridFormAnswers;
    }
}
