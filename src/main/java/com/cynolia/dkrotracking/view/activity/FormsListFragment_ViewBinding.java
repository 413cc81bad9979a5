/*
 * Binds the fragment's forms RecyclerView from the supplied root view and clears it again in
 * unbind.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class FormsListFragment_ViewBinding implements Unbinder {
  private FormsListFragment target;

  public FormsListFragment_ViewBinding(FormsListFragment target, View source) {
    this.target = target;

    target.forms = Utils.findRequiredViewAsType(source, R.id.forms, "field 'forms'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormsListFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forms = null;
  }
}
