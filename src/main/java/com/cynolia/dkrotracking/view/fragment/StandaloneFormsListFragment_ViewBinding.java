/*
 * Connects StandaloneFormsListFragment's annotated fields to views in the inflated layout by id,
 * and routes clicks on the QR button to onReadQrCodeClicked through a debouncing listener. unbind
 * nulls those fields, removes the listener, and may be called only once.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StandaloneFormsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private StandaloneFormsListFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is nulled.
   */
  private View fabReadQRCodeView;

  @UiThread
  public StandaloneFormsListFragment_ViewBinding(final StandaloneFormsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.forms = Utils.findRequiredViewAsType(source, R.id.forms, "field 'forms'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    // The field cameraView is bound to the view with id camera. A missing id or a wrong type fails
    // with an error naming the field.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", PreviewView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabReadQRCode, "field 'fabReadQRCode' and method 'onReadQrCodeClicked'");
    target.fabReadQRCode = Utils.castView(view, R.id.fabReadQRCode, "field 'fabReadQRCode'", FloatingActionButton.class);
    fabReadQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadQrCodeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StandaloneFormsListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forms = null;
    target.swipeToRefresh = null;
    target.cameraView = null;
    target.emptyText = null;
    target.fabReadQRCode = null;

    fabReadQRCodeView.setOnClickListener(null);
    fabReadQRCodeView = null;
  }
}
