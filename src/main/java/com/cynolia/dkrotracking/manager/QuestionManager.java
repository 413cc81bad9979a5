/*
 * Validates one answer of a standard form: the answer passes when its question is not required, or
 * when isFilled finds it filled for the question's type.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.PatternHelper;
import com.cynolia.dkrotracking.model.Answer;

public class QuestionManager {
    public boolean validateQuestion(Form form, Answer answer) {
        // The question is looked up by the answer's question id, and getRequired is then called on
        // it directly.
        Question question = form.getQuestionById(answer.getQuestionId());
        return !question.getRequired() || isFilled(question, answer);
    }

    private boolean isFilled(Question question, Answer answer) {
        // Question type codes
        switch (question.getType()) {
            case QuestionType.SINGLE_CHOICE:
            case QuestionType.MULTIPLE_CHOICE:
                return answer.getSelectedOptions().size() > 0;
            case QuestionType.PHOTO:
            case QuestionType.SIGNATURE:
            case QuestionType.FREE_HAND_DRAW:
                return !answer.getFile().isEmpty() && !answer.getFileType().isEmpty();
            case QuestionType.EMAIL:
                // An email question with empty text still counts as filled when options are
                // selected. Non-empty text must match the email pattern.
                if (!answer.getAnswer().isEmpty()) {
                    return PatternHelper.isValidEmail(answer.getAnswer());
                } else {
                    return !answer.getSelectedOptions().isEmpty();
                }
            case QuestionType.FINGERPRINT:
                return answer.getFingerprint() != null;
        }

        // Every type not handled above falls through to a text check: text made only of newlines
        // and spaces counts as unfilled.
        return !answer.getAnswer().replace("\n", " ").trim().isEmpty();
    }
}
