/*
 * Connects a QRCodeQuestion to its inflated layout. The constructor looks up the three required
 * views and hooks the scan and clear buttons to the fragment's handlers, and unbind undoes all of
 * it. The base binding handles the inherited views first, and unbind releases them last, after
 * this class has dropped its own references.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class QRCodeQuestion_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private QRCodeQuestion target;

  private View view7f0901da;

  private View view7f090095;

  @UiThread
  public QRCodeQuestion_ViewBinding(QRCodeQuestion target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and names the field in the
    // message.
    target.answerView = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answerView'", TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", PreviewView.class);
    target.answerContainer = Utils.findRequiredViewAsType(source, R.id.answerContainer, "field 'answerContainer'", ConstraintLayout.class);
    // Button views are kept in fields so unbind can remove their listeners;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.qrCodeButton, "method 'onQrCodeCliked'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeCliked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClearClicked'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeQuestion target = this.target;
    // A second unbind fails at once instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerView = null;
    target.cameraView = null;
    target.answerContainer = null;

    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;

    super.unbind();
  }
}
