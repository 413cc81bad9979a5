/*
 * Binds the required description text view of a question page and clears it again on unbind.
 * Subclass bindings call this constructor first, and call this unbind last after clearing their
 * own fields. A second unbind throws IllegalStateException.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class BaseQuestionFragment_ViewBinding implements Unbinder {
  private BaseQuestionFragment target;

  @UiThread
  public BaseQuestionFragment_ViewBinding(BaseQuestionFragment target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
