/*
 * Looks up the three views that TextViewQuestionModel uses by their ids in the inflated layout and
 * assigns them to its fields, then sets those fields back to null on unbind.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TextViewQuestionModel_ViewBinding implements Unbinder {
  private TextViewQuestionModel target;

  public TextViewQuestionModel_ViewBinding(TextViewQuestionModel target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or has the wrong view
    // type, so the layout must contain all three views.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionDescription, "field 'questionTitle'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.currentAnswer, "field 'answer'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextViewQuestionModel target = this.target;
    // unbind works only once, because the target reference is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.answer = null;
    target.clear = null;
  }
}
