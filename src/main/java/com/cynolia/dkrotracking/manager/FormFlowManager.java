/*
 * Steps a user through a form while keeping the shared answer list from FlowDataHelper in the same
 * order as the questions actually visited. For each step it finds the question that should follow
 * an answer, where a selected single-choice option may jump elsewhere. It then reuses the answer
 * already in the next slot, swaps a matching answer into that slot, or inserts a new one, and
 * computes formula questions as they are reached. Every method reads and mutates the list through
 * getAnswers, so each call sees what earlier calls left, and changeFlowBeginingAtAnswer trims the
 * tail when a choice redirects the path.
 */
package com.cynolia.dkrotracking.manager;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.Option;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;

import java.util.List;

public class FormFlowManager {

    private FlowDataHelper dataHelper;
    private FormulaQuestionCalculator formulaQuestionCalculator;

    /**
     * getAnswers must hand back the same mutable list on every call, because the manager inserts,
     * swaps and removes entries through it and later calls expect to see those changes.
     */
    public interface FlowDataHelper {
        Form getForm();

        List<Answer> getAnswers();

        /**
         * Creates an answer for the question without placing it; the manager decides where in the
         * list it goes.
         */
        Answer getNewAnswer(Question question);
    }

    public FormFlowManager(FlowDataHelper dataHelper) {
        this.dataHelper = dataHelper;
        formulaQuestionCalculator = new FormulaQuestionCalculator();
    }

    /**
     * The index is a position in the answer list, so only positions after the first have a
     * predecessor.
     */
    public boolean hasPreviousAnswer(int index) {
        return index > 0;
    }

    /**
     * Makes position 0 belong to the form's first question: an existing answer for it is swapped
     * there, otherwise a new answer is inserted in front. The list must not be empty, since get(0)
     * is read before any check.
     */
    public List<Answer> orderFirstAnswer() {
        Question question = dataHelper.getForm().getQuestionByIndex(0);
        Answer firstAnswer = dataHelper.getAnswers().get(0);
        if (question.getId() != firstAnswer.getQuestionId()) {
            if (swap(question.getId(), 0)) {
                return dataHelper.getAnswers();
            } else {
                dataHelper.getAnswers().add(0, dataHelper.getNewAnswer(question));
            }
        }

        return dataHelper.getAnswers();
    }

    /**
     * If the given answer is not last, the next slot is kept when it already matches the next
     * question, filled by swapping in a matching answer from later in the list, or given a newly
     * inserted answer. If it is last, a new answer is appended only when the next question's id is
     * positive; otherwise null is returned to signal there is nothing further.
     */
    public Answer nextAnswerFromAnswer(Answer answer) {
        Question nextQuestion = dataHelper.getForm().getQuestionByIndex(getNextQuestionIndex(answer));
        Answer nextAnswer = null;

        if (dataHelper.getAnswers().indexOf(answer) < dataHelper.getAnswers().size() - 1) {

            int nextAnswerIndex = dataHelper.getAnswers().indexOf(answer) + 1;
            Answer candidate = dataHelper.getAnswers().get(nextAnswerIndex);
            if (candidate.getQuestionId() == nextQuestion.getId()) {
                nextAnswer = candidate;
            } else if (swap(nextQuestion.getId(), nextAnswerIndex)) {
                nextAnswer = dataHelper.getAnswers().get(nextAnswerIndex);
            } else {
                nextAnswer = dataHelper.getNewAnswer(nextQuestion);
                dataHelper.getAnswers().add(nextAnswerIndex, nextAnswer);
            }

            calculateAnswerIfNeed(nextQuestion, nextAnswer);
        } else if (nextQuestion.getId() > 0) {
            nextAnswer = dataHelper.getNewAnswer(nextQuestion);

            dataHelper.getAnswers().add(nextAnswer);
            calculateAnswerIfNeed(nextQuestion, nextAnswer);
        }

        return nextAnswer;
    }

    /**
     * Exchanges the first answer for questionId with the answer at indexTo, so nothing is lost or
     * duplicated; with no match the list is untouched and false is returned. Example: [A(q3),
     * B(q1)] with swap(q1, 0) becomes [B, A].
     */
    private boolean swap(long questionId, int indexTo) {
        Answer answerTo = dataHelper.getAnswers().get(indexTo);

        int indexFrom = -1;
        for (int i = 0; i < dataHelper.getAnswers().size(); i++) {
            if (dataHelper.getAnswers().get(i).getQuestionId() == questionId) {
                indexFrom = i;
                break;
            }
        }
        if (indexFrom > -1) {
            Answer answerFrom = dataHelper.getAnswers().get(indexFrom);

            dataHelper.getAnswers().set(indexTo, answerFrom);
            dataHelper.getAnswers().set(indexFrom, answerTo);

            return true;
        }

        return false;
    }

    /**
     * Gives the position just before the answer, or 0 when the list is empty.
     */
    public int getPreviousAnswerIndex(Answer answer) {
        int index = 0;
        if (dataHelper.getAnswers().size() > 0) {

            index = dataHelper.getAnswers().indexOf(answer) - 1;
        }

        return index;
    }

    /**
     * Only single-choice questions can branch; every other type moves to the next position in the
     * form.
     */
    public int getNextQuestionIndex(Answer answer) {
        int index;
        Question question = dataHelper.getForm().getQuestionById(answer.getQuestionId());

        // type 1 questions may jump to another index depending on the selected option
        if (question.getType() == QuestionType.SINGLE_CHOICE) {
            index = calculateNextQuestionIndex(question, answer);
        } else {
            index = dataHelper.getForm().getQuestionIndex(question) + 1;
        }

        return index;
    }

    /**
     * Only the first selected option decides the jump. The stored jump target is shifted down by
     * one, so a jumpToIndex of 5 yields question index 4. No selection, an unknown option id or a
     * missing jump target all fall back to the next position.
     */
    private int calculateNextQuestionIndex(Question question, Answer answer) {
        int index;
        List<Long> selectedOptions = answer.getSelectedOptions();
        if (selectedOptions.size() > 0) {
            Option option = question.getOptionById(selectedOptions.get(0));
            if (option == null || option.getJumpToIndex() == null) {
                index = dataHelper.getForm().getQuestionIndex(question) + 1;
            } else {
                index = option.getJumpToIndex() - 1;
            }
        } else {
            index = dataHelper.getForm().getQuestionIndex(question) + 1;
        }

        return index;
    }

    /**
     * Tells whether the answer now stored after a single-choice answer belongs to a different
     * question than the one at fixedNextIndex, meaning the recorded path no longer matches the
     * choice. A missing question at that index counts as a change.
     */
    public boolean doesAnswerChangeFlow(Answer answer, int fixedNextIndex) {
        Question question = dataHelper.getForm().getQuestionById(answer.getQuestionId());

        if (question.getType() != QuestionType.SINGLE_CHOICE) return false;

        boolean doesChangeFlow = false;
        Question fixedNextQuestion = dataHelper.getForm().getQuestionByIndex(fixedNextIndex);

        int nextAnswerIndex = dataHelper.getAnswers().indexOf(answer) + 1;
        // An answer at the end of the list has nothing after it to compare, so it cannot alter the
        // flow.
        if (nextAnswerIndex < 0 || nextAnswerIndex >= dataHelper.getAnswers().size()) return false;

        Answer nextAnswer = dataHelper.getAnswers().get(nextAnswerIndex);
        if (fixedNextQuestion == null) {
            doesChangeFlow = true;
        } else {
            doesChangeFlow = nextAnswer.getQuestionId() != fixedNextQuestion.getId();
        }
        return doesChangeFlow;
    }

    /**
     * A question is last when its order equals the number of questions, e.g. order 10 in a
     * ten-question form. A selected single-choice option blocks this if it has a jump target or is
     * not found on the question.
     */
    public boolean isLastQuestion(Answer answer) {
        Question question = dataHelper.getForm().getQuestionById(answer.getQuestionId());

        boolean isLastQuestion = false;
        if (question.getType() == QuestionType.SINGLE_CHOICE) {
            List<Long> selectedOptions = answer.getSelectedOptions();
            if (selectedOptions.size() > 0) {
                Option option = question.getOptionById(selectedOptions.get(0));
                if (option != null &&
                        option.getJumpToIndex() == null &&
                        dataHelper.getForm().getQuestionsSize() == question.getOrder()) {
                    isLastQuestion = true;
                }
            } else {
                isLastQuestion = dataHelper.getForm().getQuestionsSize() == question.getOrder();
            }
        } else {
            isLastQuestion = dataHelper.getForm().getQuestionsSize() == question.getOrder();
        }
        return isLastQuestion;
    }

    /**
     * Drops every answer after the given one, working from the end so each removal leaves the
     * lower indices still to visit unchanged. An answer not in the list gives indexOf -1, which
     * clears the whole list.
     */
    public void changeFlowBeginingAtAnswer(Answer answer) {
        int answerIndex = dataHelper.getAnswers().indexOf(answer);

        for (int i = dataHelper.getAnswers().size() - 1; i > answerIndex; i--) {
            dataHelper.getAnswers().remove(i);
        }
    }

    /**
     * Formula answers are recomputed whenever the flow reaches them, whether reused, swapped in or
     * new, using the whole form and the current answer list.
     */
    private void calculateAnswerIfNeed(Question question, Answer answer) {
        // type 16 questions are computed from a formula
        if (question.getType() != null &&
                question.getType() == QuestionType.FORMULA) {
            formulaQuestionCalculator.calculate(question, answer, dataHelper.getForm(), dataHelper.getAnswers());
        }
    }
}
