/*
 * Holds the question_row_header layout's root ConstraintLayout and its two text views, rowTitle
 * and rowsScore. inflate builds the view tree and hands it to bind, which looks up both children
 * by ID and builds the binding only when both exist. Otherwise it throws an exception naming the
 * first missing ID.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class QuestionRowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowsScore;

  private QuestionRowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rowTitle, @NonNull TextView rowsScore) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
    this.rowsScore = rowsScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the header view itself; the parent, if given, only
    // supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.question_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRowHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      id = R.id.rowTitle;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.rowsScore;
      TextView rowsScore = rootView.findViewById(id);
      if (rowsScore == null) {
        break missingId;
      }

      return new QuestionRowHeaderBinding((ConstraintLayout) rootView, rowTitle, rowsScore);
    }
    // id still holds the lookup that failed: with rowTitle present and rowsScore absent, this
    // names rowsScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
