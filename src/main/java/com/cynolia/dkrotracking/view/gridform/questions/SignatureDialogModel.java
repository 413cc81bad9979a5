package com.cynolia.dkrotracking.view.gridform.questions;

/**
 * Model for the signature dialog; the answer is the drawing as a Base64 JPEG.
 */
public class SignatureDialogModel extends BaseQuestionDialogModel<String> {
}
