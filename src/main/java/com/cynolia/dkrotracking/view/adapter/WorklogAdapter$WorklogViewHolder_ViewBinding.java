/*
 * Binds each view field of a worklog row holder to the view with the matching id, and nulls the
 * fields on unbind. Lookups throw when a view is missing or has the wrong type, and unbinding
 * twice throws IllegalStateException.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public final class WorklogAdapter$WorklogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Null after unbind, which makes a repeated unbind fail.
   */
  private WorklogAdapter.WorklogViewHolder target;

  @UiThread
  public WorklogAdapter$WorklogViewHolder_ViewBinding(WorklogAdapter.WorklogViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's type. The quoted text names the field in the error raised
    // when the id is absent.
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.endTimeLayout, "field 'endTimeLayout'", LinearLayout.class);
    target.sumHoursLayout = Utils.findRequiredViewAsType(source, R.id.sumHoursLayout, "field 'sumHoursLayout'", LinearLayout.class);
    // tag is a plain View, so it is looked up without a cast.
    target.tag = Utils.findRequiredView(source, R.id.tag, "field 'tag'");
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields so a second unbind sees null and throws.
    WorklogAdapter.WorklogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImage = null;
    target.startTime = null;
    target.endTime = null;
    target.totalTime = null;
    target.endTimeLayout = null;
    target.sumHoursLayout = null;
    target.tag = null;
    target.imageLayout = null;
  }
}
