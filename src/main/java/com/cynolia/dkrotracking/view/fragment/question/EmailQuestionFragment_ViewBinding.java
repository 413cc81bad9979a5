/*
 * Adds the e-mail page's answer edit text and option container to the base description binding.
 * The base binds description first, then both fields here are looked up as required views. unbind
 * clears both fields before handing over to the base unbind. A repeated unbind throws
 * IllegalStateException from the check here.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class EmailQuestionFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private EmailQuestionFragment target;

  @UiThread
  public EmailQuestionFragment_ViewBinding(EmailQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.answerView = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answerView'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmailQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerView = null;
    target.container = null;

    super.unbind();
  }
}
