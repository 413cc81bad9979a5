/*
 * Email question model: a hint and optional grid options, answered with a String.
 */
package com.cynolia.dkrotracking.view.gridform.questions

import com.cynolia.dkrotracking.formsync.models.GridOption

data class EmailQuestionDialogModel(val hint: String, val options: List<GridOption> = emptyList()) : BaseQuestionDialogModel<String>()
