/*
 * Wires each view field of a task row holder to its view in the inflated row, and clears those
 * fields again on unbind. The constructor looks up every id in the source view through
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type. unbind
 * nulls every field and then the target reference, so the holder no longer keeps the row's views.
 * The expected order is one construction per holder and at most one unbind, because a second
 * unbind throws IllegalStateException.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TasksListAdapter$TaskItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private TasksListAdapter.TaskItemViewHolder target;

  @UiThread
  public TasksListAdapter$TaskItemViewHolder_ViewBinding(TasksListAdapter.TaskItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class, and the quoted text names
    // the field in the error raised when the id is absent or the view has another type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    // tagView and timeDivider are declared as plain View, so they are looked up without a cast.
    target.tagView = Utils.findRequiredView(source, R.id.tag, "field 'tagView'");
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The view with id completionExpectedAt goes into the field named date, so the id and the
    // field name differ here.
    target.date = Utils.findRequiredViewAsType(source, R.id.completionExpectedAt, "field 'date'", TextView.class);
    target.completedAt = Utils.findRequiredViewAsType(source, R.id.completedAt, "field 'completedAt'", TextView.class);
    target.routeButton = Utils.findRequiredViewAsType(source, R.id.routeButton, "field 'routeButton'", LinearLayout.class);
    target.formsButton = Utils.findRequiredViewAsType(source, R.id.formsButton, "field 'formsButton'", LinearLayout.class);
    target.completeButton = Utils.findRequiredViewAsType(source, R.id.completeButton, "field 'completeButton'", LinearLayout.class);
    target.optionsButtons = Utils.findRequiredViewAsType(source, R.id.optionsButtons, "field 'optionsButtons'", LinearLayout.class);
    target.timeDivider = Utils.findRequiredView(source, R.id.timeDivider, "field 'timeDivider'");
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields, so a repeated
    // call finds null and fails at once.
    TasksListAdapter.TaskItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tagView = null;
    target.description = null;
    target.date = null;
    target.completedAt = null;
    target.routeButton = null;
    target.formsButton = null;
    target.completeButton = null;
    target.optionsButtons = null;
    target.timeDivider = null;
    target.statusImage = null;
  }
}
