/*
 * Carries one answer to one question in one grid row, with separate fields for text, chosen option
 * ids, user ids, amounts, an attached file, a numeric value and fingerprint data.
 * getFormattedAnswer picks which of these to show based on the question type. The clear flag and
 * fingerprintImage are transient, so serialized forms that honour that modifier leave them out.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.model.AnswerFingerprint;

import java.util.ArrayList;
import java.util.List;

public class GridFormAnswer {

    private long rowId;
    private long questionId;
    private String answer;
    private List<Long> selectedOptions;
    /**
     * Stored as Integer even though the setter accepts Long values.
     */
    private List<Integer> userIds;
    private List<String> selectedAmount;
    private String fileType;
    private String file;
    private Double internalValue;
    private AnswerFingerprint fingerprint;
    /**
     * Set only through the three-argument constructor or setClear; otherwise false.
     */
    private transient boolean clear = false;
    private transient String fingerprintImage;

    public GridFormAnswer(long rowId, long questionId) {
        this.rowId = rowId;
        this.questionId = questionId;
    }

    public GridFormAnswer(long rowId, long questionId, boolean clear) {
        this.rowId = rowId;
        this.questionId = questionId;
        this.clear = clear;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<Long> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(List<Long> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }


    public List<Integer> getUserIds() {
        return userIds;
    }

    /**
     * Takes Long ids but stores them as Integer through intValue, so an id beyond the int range
     * wraps; for example, 2147483648 becomes -2147483648. The stored list is reused and cleared,
     * so earlier ids are replaced, not added to.
     */
    public void setUserIds(List<Long> userIds) {
        if (this.userIds == null) {
            this.userIds = new ArrayList<>();
        }

        this.userIds.clear();
        for (Long userId : userIds) {
            this.userIds.add(userId.intValue());
        }
    }

    public List<String> getSelectedAmount() {
        return selectedAmount;
    }

    public void setSelectedAmount(List<String> selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Double getInternalValue() {
        return internalValue;
    }

    public void setInternalValue(Double internalValue) {
        this.internalValue = internalValue;
    }

    public AnswerFingerprint getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(AnswerFingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getFingerprintImage() {
        return fingerprintImage;
    }

    public void setFingerprintImage(String fingerprintImage) {
        this.fingerprintImage = fingerprintImage;
    }

    /**
     * Text-like types, including email and the price list, return the answer string. Photo and
     * signature return the file, and fingerprint returns fingerprintImage. Any other type id
     * returns an empty string, not null, though the chosen field may itself be null if it was
     * never set.
     */
    public String getFormattedAnswer(int fieldTypeId) {
        switch (fieldTypeId) {
            case QuestionType.TEXT:
            case QuestionType.NUMBER:
            case QuestionType.DATETIME:
            case QuestionType.DATE:
            case QuestionType.TIME:
            case QuestionType.QRCODE:
            case QuestionType.FORMULA:
            case QuestionType.EMAIL:
            case QuestionType.MULTIPLE_CHOICE_LIST_PRICE:
                return answer;
            case QuestionType.PHOTO:
            case QuestionType.SIGNATURE:
                return file;
            case QuestionType.FINGERPRINT:
                return fingerprintImage;
            default:
                return "";
        }
    }


    public boolean isClear() {
        return this.clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
