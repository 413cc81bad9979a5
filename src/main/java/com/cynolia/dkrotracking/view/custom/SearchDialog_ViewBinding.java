/*
 * ButterKnife binding used by ButterKnife.bind(this, layout) in SearchDialog: it fills address and
 * suggestions from the inflated dialog layout, and unbind clears them. It has only the
 * two-argument constructor, so the source view must always be given.
 */
package com.cynolia.dkrotracking.view.custom;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.suggestions = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.suggestions = null;
  }
}
