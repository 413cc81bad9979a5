/*
 * Connects the title view of a standalone form row to its view holder, and clears it again later.
 * The constructor finds the view with id title in the given row and stores it in the holder.
 * unbind sets it back to null and may run only once.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class StandaloneFormListAdapter$StandaloneFormItemViewHolder_ViewBinding implements Unbinder {
  private StandaloneFormListAdapter.StandaloneFormItemViewHolder target;

  public StandaloneFormListAdapter$StandaloneFormItemViewHolder_ViewBinding(StandaloneFormListAdapter.StandaloneFormItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView with this id, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StandaloneFormListAdapter.StandaloneFormItemViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
