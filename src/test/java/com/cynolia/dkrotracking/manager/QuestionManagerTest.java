/*
 * Checks QuestionManager.validateQuestion on required questions whose answers are filled in
 * different ways, and that form validators refuse forms without questions. Text must be non-blank,
 * a choice needs a selected option, a file needs both content and a file type, and the e-mail
 * answer must look like an address. An optional question accepts an answer with nothing set. Flow
 * and grid forms with an empty question list throw ValidatorException.
 */
package com.cynolia.dkrotracking.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cynolia.dkrotracking.formsync.models.Form;
import com.cynolia.dkrotracking.formsync.models.GridForm;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.validator.ValidatorException;
import com.cynolia.dkrotracking.model.Answer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Required answers of flow forms, and forms too broken to open. */
public class QuestionManagerTest {

    private final QuestionManager manager = new QuestionManager();

    /**
     * Each question's order equals its id, and every other field is left null.
     */
    private static Question question(long id, int type, boolean required) {
        return new Question(id, type, "Q" + id, required, (int) id, null, null, null, null, null, null, null, null);
    }

    private static Form form(Question... questions) {
        return new Form("f1", "Form", null, Arrays.asList(questions), false, true, 1L);
    }

    @Test
    public void requiredAnswersMustBeFilledForTheirType() {
        Form form = form(question(1, 3, true), question(2, 1, true), question(3, 5, true),
                question(4, 17, true), question(5, 3, false));

        Answer text = new Answer(1);
        // Spaces and a newline alone count as no answer.
        text.setAnswer(" \n ");
        assertFalse(manager.validateQuestion(form, text));
        text.setAnswer("ok");
        assertTrue(manager.validateQuestion(form, text));

        Answer choice = new Answer(2);
        // With no selected options the answer fails; one option id is enough.
        assertFalse(manager.validateQuestion(form, choice));
        choice.setSelectedOptions(Collections.singletonList(10L));
        assertTrue(manager.validateQuestion(form, choice));

        Answer photo = new Answer(3);
        photo.setFile("base64");
        // File content alone fails; it passes once a file type is set too.
        assertFalse(manager.validateQuestion(form, photo));
        photo.setFileType("jpg");
        assertTrue(manager.validateQuestion(form, photo));

        Answer email = new Answer(4);
        email.setAnswer("not an e-mail");
        // Free text fails where an e-mail address is required; an address form passes.
        assertFalse(manager.validateQuestion(form, email));
        email.setAnswer("ana@example.com");
        assertTrue(manager.validateQuestion(form, email));

        // Question 5 is not required, so an empty answer passes.
        assertTrue(manager.validateQuestion(form, new Answer(5)));
    }

    @Test
    public void formsWithoutQuestionsAreRefused() {
        // A form with no questions throws on validate, while one with a single question returns
        // normally. A grid form with an empty list throws as well.
        assertThrows(ValidatorException.class, () -> form().getValidator().validate());
        form(question(1, 3, false)).getValidator().validate();
        assertThrows(ValidatorException.class, () ->
                new GridForm("g1", "Grid", null, Collections.emptyList(), false, true, 1L, null, null).getValidator().validate());
    }
}
