package com.cynolia.dkrotracking.model;

import java.io.Serializable;

/**
 * A prefilled answer for a standalone form, matched to its question by the question's history id.
 * It is Serializable because a list of them travels as an Intent extra.
 */
public class QuestionAnswer implements Serializable {

    /**
     * Both fields are set only by the constructor and hold serializable types, so a whole list of
     * these can go into an Intent.
     */
    private long questionHistoryId;
    private String answer;

    public QuestionAnswer(long questionHistoryId, String answer) {
        this.questionHistoryId = questionHistoryId;
        this.answer = answer;
    }

    public long getQuestionHistoryId() {
        return questionHistoryId;
    }

    public String getAnswer() {
        return answer;
    }
}
