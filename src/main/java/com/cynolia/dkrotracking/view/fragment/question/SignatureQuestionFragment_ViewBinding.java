/*
 * Wires a SignatureQuestionFragment to its layout. The constructor finds the required signature
 * view and routes clicks on the clear button to clearButtonClicked. unbind drops the field and the
 * listener before the base binding releases its own views.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.SignatureView;

public class SignatureQuestionFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private SignatureQuestionFragment target;

  private View view7f090096;

  @UiThread
  public SignatureQuestionFragment_ViewBinding(SignatureQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signatureView, "field 'signatureView'", SignatureView.class);
    // The clear button is kept in view7f090096 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.clearButton, "method 'clearButtonClicked'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignatureQuestionFragment target = this.target;
    // Calling unbind twice throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;

    view7f090096.setOnClickListener(null);
    view7f090096 = null;

    super.unbind();
  }
}
