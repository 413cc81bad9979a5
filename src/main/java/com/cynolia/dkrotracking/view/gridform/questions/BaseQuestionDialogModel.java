/*
 * Holds what a question dialog needs to build itself: a title, the two button labels, any earlier
 * answer text, and the callback that receives the result typed as T. The dialogs read these
 * getters in onCreateDialog, and their buttons call the nested action's positive or negative
 * method.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

public class BaseQuestionDialogModel<T> {

    private String title;
    /**
     * These button labels are the defaults; a caller can set others before the dialog is built.
     */
    private String postiveActionText = "OK";
    private String negativeActionText = "Cancelar";
    private QuestionDialogAction<T> dialogAction;
    private String answer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostiveActionText() {
        return postiveActionText;
    }

    public void setPostiveActionText(String postiveActionText) {
        this.postiveActionText = postiveActionText;
    }

    public String getNegativeActionText() {
        return negativeActionText;
    }

    public void setNegativeActionText(String negativeActionText) {
        this.negativeActionText = negativeActionText;
    }

    public QuestionDialogAction<T> getDialogAction() {
        return dialogAction;
    }

    public void setDialogAction(QuestionDialogAction<T> dialogAction) {
        this.dialogAction = dialogAction;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public interface QuestionDialogAction<T> {
        void onPositiveAction(T answer);

        void onNegativeAction();
    }
}
