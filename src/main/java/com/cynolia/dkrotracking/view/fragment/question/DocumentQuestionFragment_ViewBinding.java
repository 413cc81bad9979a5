/*
 * Adds the document page's answer edit text to the base description binding. The base constructor
 * runs first, so description is bound before answerView. unbind clears answerView first and leaves
 * the final reset to the base. Calling unbind twice throws IllegalStateException from the check
 * here.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class DocumentQuestionFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private DocumentQuestionFragment target;

  @UiThread
  public DocumentQuestionFragment_ViewBinding(DocumentQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.answerView = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answerView'", EditText.class);
  }

  @Override
  public void unbind() {
    DocumentQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerView = null;

    super.unbind();
  }
}
