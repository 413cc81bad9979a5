/*
 * Binds the activity_task_form layout: five TextInputEditText fields and a Button beneath a
 * LinearLayout root. inflate hands the new tree to bind, which looks up the six ids in the order
 * address, beginDate, description, endDate, finishButton, taskName. bind calls the private
 * constructor only when none is missing. The resulting object only holds references and reads or
 * writes no text itself.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityTaskFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText beginDate;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextInputEditText taskName;

  /**
   * Private; bind supplies views it has already checked against null.
   */
  private ActivityTaskFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText address,
      @NonNull TextInputEditText beginDate, @NonNull TextInputEditText description,
      @NonNull TextInputEditText endDate, @NonNull Button finishButton,
      @NonNull TextInputEditText taskName) {
    this.rootView = rootView;
    this.address = address;
    this.beginDate = beginDate;
    this.description = description;
    this.endDate = endDate;
    this.finishButton = finishButton;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root for bind. A true attachToParent
    // relies on a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_task_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.address;
      TextInputEditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.beginDate;
      TextInputEditText beginDate = rootView.findViewById(id);
      if (beginDate == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextInputEditText endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextInputEditText taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      // The LinearLayout cast follows all six lookups, so a root of another type with every id
      // present throws ClassCastException here.
      return new ActivityTaskFormBinding((LinearLayout) rootView, address, beginDate, description,
          endDate, finishButton, taskName);
    }
    // If address is found and beginDate is not, id is R.id.beginDate, and getResourceName turns it
    // into the qualified name ending in id/beginDate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
