/*
 * Validates grid-form answers and fills in formula columns for grid forms. getSectionErrors visits
 * every row-and-question cell of a section. It treats a cell as mandatory when its question is
 * required, or when checkIfConditionalIsOn finds that another question's answer in the same row
 * activates it. It reports each mandatory cell whose answer is absent or fails the type-specific
 * isFilled check. findAnswer does the linear cell lookup both checks share. processFormulas
 * computes a value for every row of each formula question, adds it to the shared GridFormAnswers
 * and returns it paired with its section id.
 */
package com.cynolia.dkrotracking.manager;

import androidx.core.util.Pair;

import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.formsync.models.GridForm;
import com.cynolia.dkrotracking.formsync.models.GridOption;
import com.cynolia.dkrotracking.formsync.models.GridQuestion;
import com.cynolia.dkrotracking.formsync.models.RequiredConditions;
import com.cynolia.dkrotracking.formsync.models.Row;
import com.cynolia.dkrotracking.formsync.models.Section;
import com.cynolia.dkrotracking.helper.PatternHelper;
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers;
import com.cynolia.dkrotracking.view.gridform.GridFormQuestionError;
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.ArrayList;
import java.util.List;

public class GridQuestionManager {
    /**
     * Errors come out row by row, one per failing cell: a section with 3 rows and 2 required,
     * unanswered questions yields 6 errors, and a section with no rows yields an empty list.
     */
    public List<GridFormQuestionError> getSectionErrors(final Section section, final List<GridFormAnswer> gridAnswers){
        List<GridFormQuestionError> errors = new ArrayList<>();

        for (Row r : section.getRows()) {
            for (GridQuestion q : section.getQuestions()) {
                // The condition is short-circuited, so the conditional lookup, and its side effect
                // on the controlling answer, runs only for questions that are not required.
                if(q.getRequired() || checkIfConditionalIsOn(q, section, r, gridAnswers)){
                    GridFormAnswer selectedAnswer = findAnswer(r.getId(), q.getId(), gridAnswers);
                    // Required and conditionally activated questions alike must have a filled
                    // answer.
                    if(selectedAnswer == null || !isFilled(q, selectedAnswer)){
                        errors.add(new GridFormQuestionError(section.getId(), r.getId(), q.getId()));
                    }
                }
            }
        }

        return errors;
    }

    /**
     * Only the first selected option of the controlling question is considered. Its internal value
     * is copied onto that answer object in the list before rc.shouldActivate judges it, so this
     * check mutates shared answers. Any broken link yields false and the question stays optional:
     * no conditions, no question at the given order, no answer in this row, no selection, or no
     * internal value.
     */
    private boolean checkIfConditionalIsOn(GridQuestion question, final Section section, final Row r, final List<GridFormAnswer> answers) {
        if (question.getRequiredConditions() != null) {
            RequiredConditions rc = question.getRequiredConditions();
            // The controlling question is located by its order within the same section, not by its
            // id.
            GridQuestion conditionalQuestionTarget = section.getQuestionByOrder(rc.getConditionalOrder());

            if (conditionalQuestionTarget == null || conditionalQuestionTarget.getId() == null) {
                return false;
            }

            GridFormAnswer conditionalQuestionAnswer = findAnswer(r.getId(), conditionalQuestionTarget.getId(), answers);

            if (conditionalQuestionAnswer == null) {
                return false;
            }

            List<Long> selectedOptions = conditionalQuestionAnswer.getSelectedOptions();

            if (selectedOptions == null || selectedOptions.size() == 0) {
                return false;
            }

            GridOption option = conditionalQuestionTarget.getOptionById(selectedOptions.get(0));

            if (option == null || option.getInternalValue() == null) {
                return  false;
            }

            conditionalQuestionAnswer.setInternalValue(option.getInternalValue());

            return rc.shouldActivate(conditionalQuestionAnswer);
        }

        return false;
    }

    /**
     * Returns the first match, so if a cell has duplicate answers the earlier one wins; null means
     * the cell was never answered.
     */
    private GridFormAnswer findAnswer(long rowId, long questionId, final List<GridFormAnswer> answers) {
        for (GridFormAnswer answer : answers) {
            if (answer.getRowId() == rowId && answer.getQuestionId() == questionId) {
                return answer;
            }
        }

        return null;
    }

    /**
     * Choice types need a selected option, and file types need both file content and file type.
     * Email needs non-empty text that passes the email pattern, fingerprint needs a non-null
     * value, and team-user choice needs at least one user id.
     */
    private boolean isFilled(GridQuestion question, GridFormAnswer answer) {
        boolean isFilled = false;
        // Question type codes
        switch (question.getType()) {
            case QuestionType.SINGLE_CHOICE:
            case QuestionType.MULTIPLE_CHOICE:
            case QuestionType.MULTIPLE_CHOICE_LIST_PRICE:
                isFilled = answer.getSelectedOptions().size() > 0;
                break;
            case QuestionType.PHOTO:
            case QuestionType.SIGNATURE:
            case QuestionType.FREE_HAND_DRAW:
                isFilled = !answer.getFile().isEmpty() && !answer.getFileType().isEmpty();
                break;
            case QuestionType.EMAIL:
                isFilled = !answer.getAnswer().isEmpty() && PatternHelper.isValidEmail(answer.getAnswer());
                break;
            case QuestionType.FINGERPRINT:
                isFilled = answer.getFingerprint() != null;
                break;
            case QuestionType.SINGLE_CHOICE_WITH_TEAM_USERS:
                isFilled = answer.getUserIds().size() > 0;
                break;
            default:
                // Any other type needs visible text: an answer of "\n \n" becomes blanks, trims to
                // empty and counts as unfilled.
                isFilled = !answer.getAnswer().replace("\n", " ").trim().isEmpty();
                break;
        }

        return isFilled;
    }

    /**
     * Each computed answer is added to answers before the next formula is calculated, and
     * calculate receives answers, so formulas later in the section order are computed after
     * earlier ones are stored.
     */
    public List<Pair<Long, GridFormAnswer>> processFormulas(GridForm form, GridFormAnswers answers) {
        List<Pair<Long, GridFormAnswer>> answersPair = new ArrayList<>();

        GridFormulaQuestionCalculator formulaCalculator = new GridFormulaQuestionCalculator();

        for (Section s : form.getSections()) {
            List<GridQuestion> orderedQuestions = s.getOrderedQuestions();

            for (GridQuestion q : orderedQuestions) {
                // Formula column question type
                if (q.getType() == QuestionType.FORMULA) {
                    for (Row r : s.getRows()) {
                        GridFormAnswer answer = new GridFormAnswer(r.getId(), q.getId());

                        answer.setAnswer(formulaCalculator.calculate(q, form, answers, r.getId()));

                        answers.addAnswer(s.getId(), answer);

                        // Pairs are returned in section order, then question order, then row
                        // order.
                        answersPair.add(new Pair<>(s.getId(), answer));
                    }
                }
            }
        }

        return answersPair;
    }
}
