/*
 * Realm row that stores a standalone form answer as its id, its name, the current session user id
 * and two answer lists, each saved as a separate Gson JSON string. deserialize builds a fresh
 * StandaloneFormAnswer, then copies name and id and parses both strings back using their own list
 * types.
 */
package com.cynolia.dkrotracking.datasource.database.model;

import com.cynolia.dkrotracking.helper.JsonHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.model.StandaloneFormAnswer;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.List;

public class StandaloneFormAnswerSerialized extends RealmObject {
    @PrimaryKey
    private String pk;
    private String id;
    private String name;
    private String jsonAnswers;
    private String jsonAutoAnswers;
    private long userId;

    /**
     * Realm requires a public no-argument constructor to build the objects it reads.
     */
    public StandaloneFormAnswerSerialized() {}

    public StandaloneFormAnswerSerialized(String id, String name, List<Answer> answers, List<QuestionAnswer> autoAnswers) {
        // Key is id and name concatenated, the same rule as GridFormAnswersSerialized, so id "7"
        // with name "intake" gives "7intake".
        pk = id + name;
        this.id = id;
        this.name = name;
        jsonAnswers = JsonHelper.gsonNewInstance().toJson(answers);
        jsonAutoAnswers = JsonHelper.gsonNewInstance().toJson(autoAnswers);
        // userId is read from the session when the object is built, not taken from the answers
        // passed in.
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

    public String getJsonAnswers() {
        return jsonAnswers;
    }

    public String getJsonAutoAnswers() {
        return jsonAutoAnswers;
    }

    public long getUserId() {
        return userId;
    }

    public StandaloneFormAnswer deserialize() {
        StandaloneFormAnswer answer = new StandaloneFormAnswer();

        // Two separate TypeTokens let Gson build Answer and QuestionAnswer elements rather than
        // generic maps.
        Type answersType = new TypeToken<List<Answer>>(){}.getType();
        Type autoAnswersType = new TypeToken<List<QuestionAnswer>>(){}.getType();

        answer.setName(name);
        answer.setId(id);

        // Unlike GridFormAnswersSerialized, parse results go to the setters without a null check,
        // so a list stored as null comes back as null.
        answer.setAnswers(JsonHelper.gsonNewInstance().fromJson(jsonAnswers, answersType));
        answer.setAutoAnswers(JsonHelper.gsonNewInstance().fromJson(jsonAutoAnswers, autoAnswersType));
        return answer;
    }
}
