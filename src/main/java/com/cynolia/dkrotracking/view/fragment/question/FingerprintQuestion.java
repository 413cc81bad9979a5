/*
 * A question page type that adds nothing to BaseQuestionFragment.
 */
package com.cynolia.dkrotracking.view.fragment.question;

public class FingerprintQuestion extends BaseQuestionFragment {



}
