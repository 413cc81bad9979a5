/*
 * Binds the activity_sent_forms layout, a ConstraintLayout root holding one RecyclerView. inflate
 * feeds the new tree to bind, which looks up rvStatistics and calls the private constructor only
 * when it is found, so the field is never null on a built instance.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class ActivitySentFormsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatistics;

  /**
   * Private, so only bind creates instances.
   */
  private ActivitySentFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatistics) {
    this.rootView = rootView;
    this.rvStatistics = rvStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sent_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentFormsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rvStatistics;
      RecyclerView rvStatistics = rootView.findViewById(id);
      if (rvStatistics == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookup, so a root of another type that contains
      // rvStatistics throws ClassCastException here.
      return new ActivitySentFormsBinding((ConstraintLayout) rootView, rvStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
