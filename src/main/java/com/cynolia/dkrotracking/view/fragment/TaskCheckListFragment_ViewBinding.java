/*
 * Connects TaskCheckListFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it in the fragment, then wires the read-QR
 * button to onReadQRCodeClicked. unbind undoes all of this and may be called only once.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TaskCheckListFragment_ViewBinding implements Unbinder {
  private TaskCheckListFragment target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View fabReadQRCodeView;

  public TaskCheckListFragment_ViewBinding(final TaskCheckListFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.optionsView = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsView'", RecyclerView.class);
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'qrCodeView'", PreviewView.class);
    target.checkListContainer = Utils.findRequiredViewAsType(source, R.id.checkListContainer, "field 'checkListContainer'", RelativeLayout.class);
    target.qrCodeContainer = Utils.findRequiredViewAsType(source, R.id.qrCodeContainer, "field 'qrCodeContainer'", LinearLayout.class);
    target.completion = Utils.findRequiredViewAsType(source, R.id.completion, "field 'completion'", TextView.class);
    target.currentCheck = Utils.findRequiredViewAsType(source, R.id.currentCheck, "field 'currentCheck'", TextView.class);
    target.invalidQRCodeAlert = Utils.findRequiredViewAsType(source, R.id.invalidQrCodeAlert, "field 'invalidQRCodeAlert'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabReadQRCode, "method 'onReadQRCodeClicked'");
    fabReadQRCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onReadQRCodeClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadQRCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCheckListFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsView = null;
    target.qrCodeView = null;
    target.checkListContainer = null;
    target.qrCodeContainer = null;
    target.completion = null;
    target.currentCheck = null;
    target.invalidQRCodeAlert = null;

    // Detaching the listener drops the button's reference back to the fragment.
    fabReadQRCodeView.setOnClickListener(null);
    fabReadQRCodeView = null;
  }
}
