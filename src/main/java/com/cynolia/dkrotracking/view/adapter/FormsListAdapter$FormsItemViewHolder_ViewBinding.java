/*
 * Binds the title and status labels of a form row to a FormsListAdapter.FormsItemViewHolder, and
 * clears both fields in unbind, which throws if run twice.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class FormsListAdapter$FormsItemViewHolder_ViewBinding implements Unbinder {
  private FormsListAdapter.FormsItemViewHolder target;

  @UiThread
  public FormsListAdapter$FormsItemViewHolder_ViewBinding(FormsListAdapter.FormsItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both lookups fail at once if vh_form_item lacks these ids or they are not TextViews.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsListAdapter.FormsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
  }
}
