/*
 * Wraps the checklist item layout, whose root is itself a CheckBox, and exposes it as item. Both
 * inflate overloads end in bind, so each instance has passed bind's null check and cast.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class ChecklistItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox item;

  private ChecklistItemBinding(@NonNull CheckBox rootView, @NonNull CheckBox item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done here and not by the
    // inflater; the parent passed to the inflater only supplies layout params.
    View root = inflater.inflate(R.layout.checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so a root that is not a CheckBox throws
    // ClassCastException, and rootView and item hold the same object.
    CheckBox item = (CheckBox) rootView;

    return new ChecklistItemBinding((CheckBox) rootView, item);
  }
}
