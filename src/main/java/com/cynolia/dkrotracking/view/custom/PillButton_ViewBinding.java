/*
 * ButterKnife binding that finds the two views by id in source and writes them into PillButton's
 * package-private fields. unbind nulls those fields again.
 */
package com.cynolia.dkrotracking.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class PillButton_ViewBinding implements Unbinder {
  private PillButton target;

  @UiThread
  public PillButton_ViewBinding(PillButton target) {
    // The one-argument form treats the button itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public PillButton_ViewBinding(PillButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PillButton target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
  }
}
