/*
 * Holds one form answer for a sync request. The class has only setters: its fields are filled one
 * by one and read when the request is turned into JSON.
 */
package com.cynolia.dkrotracking.model.request;

import com.cynolia.dkrotracking.model.AnswerFingerprint;
import com.cynolia.dkrotracking.model.AnswerLocation;

import java.util.List;

/**
 * One answer inside a form sync request.
 */
public class AnswerRequest {

    /**
     * questionId is a primitive, so it is always sent, as 0 if never set; the other fields are
     * objects and stay null until set, which leaves them out of the JSON.
     */
    private long questionId;
    private String answer;
    private List<Long> selectedOptions;
    private List<Long> userIds;
    /**
     * file and fileType are set as a pair, with fileType naming what file holds.
     */
    private String file;
    private String fileType;
    private AnswerLocation location;
    private AnswerFingerprint fingerprint;

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSelectedOptions(List<Long> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setLocation(AnswerLocation location) {
        this.location = location;
    }

    public void setFingerprint(AnswerFingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }
}
