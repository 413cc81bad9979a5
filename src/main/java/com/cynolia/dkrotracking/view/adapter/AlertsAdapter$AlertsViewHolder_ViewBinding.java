/*
 * Wires the four views of an alert row into an AlertsAdapter.AlertsViewHolder and releases them
 * again. The constructor looks each view up by id in the source view, casts it to the expected
 * class and stores it straight into the holder's package-visible fields. unbind clears those
 * fields and may run only once.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlertsAdapter$AlertsViewHolder_ViewBinding implements Unbinder {
  private AlertsAdapter.AlertsViewHolder target;

  @UiThread
  public AlertsAdapter$AlertsViewHolder_ViewBinding(AlertsAdapter.AlertsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the row layout lacks the id or
    // holds a view of another class.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertsAdapter.AlertsViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.username = null;
    target.timestamp = null;
    target.message = null;
  }
}
