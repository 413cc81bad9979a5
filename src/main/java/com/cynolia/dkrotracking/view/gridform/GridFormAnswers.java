/*
 * Holds one form's answers grouped by section id, with the form and task ids and a name alongside.
 * addAnswer keeps at most one answer per row and question pair in a section by replacing any
 * earlier one. removeAnswer and getAnswer find entries by the same row and question match.
 */
package com.cynolia.dkrotracking.view.gridform;

import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GridFormAnswers {

    private long taskId;
    private long taskFormId;
    private String id;
    private String name;
    /**
     * Initialised here, so the no-argument and two-argument constructors never leave it null; the
     * three-argument constructor and setSections store whatever map they receive.
     */
    private HashMap<Long, List<GridFormAnswer>> sections = new HashMap<>();

    public GridFormAnswers(){}

    public GridFormAnswers(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public GridFormAnswers(String id, String name, HashMap<Long, List<GridFormAnswer>> sections) {
        this.id = id;
        this.name = name;
        this.sections = sections;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTaskFormId() {
        return taskFormId;
    }

    public void setTaskFormId(long taskFormId) {
        this.taskFormId = taskFormId;
    }

    public HashMap<Long, List<GridFormAnswer>> getSections() {
        return sections;
    }

    public void setSections(HashMap<Long, List<GridFormAnswer>> sections) {
        this.sections = sections;
    }

    /**
     * When the section has no entry, a new empty list is returned that is not put in the map, so
     * adding to it records nothing.
     */
    public List<GridFormAnswer> getSectionAnswersById(long id) {
        List<GridFormAnswer> answers = sections.get(id);
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    /**
     * An earlier answer for the same row and question is removed and the new one appended, so a
     * replaced answer moves to the end: [A(r1,q1), B(r1,q2)] plus A'(r1,q1) gives [B, A']. A key
     * mapped to null leaves the answer unstored; a missing key gets a fresh list.
     */
    public void addAnswer(long sectionId, GridFormAnswer answer) {
        if (sections.containsKey(sectionId)) {
            List<GridFormAnswer> answers = sections.get(sectionId);
            if (answers != null) {
                int i = indexOfAnswer(answers, answer);
                if (i >= 0) {
                    answers.remove(i);
                }
                answers.add(answer);
            }
        } else {
            List<GridFormAnswer> sectionAnswers = new ArrayList<>();
            sectionAnswers.add(answer);
            sections.put(sectionId, sectionAnswers);
        }
    }

    /**
     * Matches by row and question ids only, so the argument need not be the stored instance;
     * unknown sections or pairs are ignored.
     */
    public void removeAnswer(long sectionId, GridFormAnswer answer) {
        if (sections.containsKey(sectionId)) {
            List<GridFormAnswer> answers = sections.get(sectionId);
            if (answers != null) {
                int i = indexOfAnswer(answers, answer);
                if (i >= 0) {
                    answers.remove(i);
                }
            }
        }
    }

    /**
     * Returns the list index of the answer for the same row and question, or -1 if there is none.
     */
    private int indexOfAnswer(List<GridFormAnswer> answers, GridFormAnswer answer) {
        for (GridFormAnswer existingAnswer: answers) {
            if (existingAnswer.getQuestionId() == answer.getQuestionId() && existingAnswer.getRowId() == answer.getRowId()) {
                return answers.indexOf(existingAnswer);
            }
        }

        return -1;
    }

    /**
     * Linear scan for the first answer matching both ids; null when the section or the pair is
     * absent.
     */
    public GridFormAnswer getAnswer(long sectionId, long rowId, long questionId) {
        List<GridFormAnswer> sectionAnswers = sections.get(sectionId);
        if (sectionAnswers == null) { return null; }

        for (GridFormAnswer answer: sectionAnswers) {
            if (answer.getRowId() == rowId && answer.getQuestionId() == questionId) {
                return answer;
            }
        }

        return null;
    }
}
