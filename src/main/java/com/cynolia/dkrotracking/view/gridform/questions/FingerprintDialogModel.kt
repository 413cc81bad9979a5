/*
 * Fingerprint question model answered by an optional fingerprint and an optional image string.
 */
package com.cynolia.dkrotracking.view.gridform.questions

import com.cynolia.dkrotracking.model.AnswerFingerprint

class FingerprintDialogModel : BaseQuestionDialogModel<Pair<AnswerFingerprint?, String?>>()
