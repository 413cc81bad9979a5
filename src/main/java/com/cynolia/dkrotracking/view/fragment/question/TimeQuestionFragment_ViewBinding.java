/*
 * Binds answerView to the view with id answer in the inflated layout, after the base binding has
 * run. The lookup fails if that view is missing or is not an EditText; unbind clears the field and
 * then the base bindings.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TimeQuestionFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private TimeQuestionFragment target;

  public TimeQuestionFragment_ViewBinding(TimeQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.answerView = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answerView'", EditText.class);
  }

  @Override
  public void unbind() {
    TimeQuestionFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerView = null;

    super.unbind();
  }
}
