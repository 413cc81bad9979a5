/*
 * Connects the text view of a string row to its view holder, and clears it again later. The
 * constructor looks up id value in the row and throws if there is no such TextView. unbind sets
 * the field to null and throws if it is called a second time.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class StringsListAdapter$StringViewHolder_ViewBinding implements Unbinder {
  private StringsListAdapter.StringViewHolder target;

  public StringsListAdapter$StringViewHolder_ViewBinding(StringsListAdapter.StringViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.value, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    StringsListAdapter.StringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
