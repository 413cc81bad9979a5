/*
 * Declares one callback, onNextQuestion, which returns a Question.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import com.cynolia.dkrotracking.model.Question;

public interface QuestionInteraction {
    Question onNextQuestion();
}
