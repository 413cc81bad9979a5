/*
 * Binds the grid form layout: a LinearLayout root holding a finish button, a RecyclerView and a
 * total-score text view. inflate builds the tree without letting the inflater attach it and
 * optionally adds it to the given parent. bind then checks the three children by ID and throws a
 * NullPointerException naming the first one absent.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class ActivityGridFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finishForm;

  @NonNull
  public final RecyclerView gridform;

  @NonNull
  public final TextView totalScore;

  private ActivityGridFormBinding(@NonNull LinearLayout rootView, @NonNull Button finishForm,
      @NonNull RecyclerView gridform, @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.finishForm = finishForm;
    this.gridform = gridform;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the addView call uses it directly; the
   * inflater itself never attaches, so bind always receives the layout root.
   */
  @NonNull
  public static ActivityGridFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grid_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break, it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.finishForm;
      Button finishForm = rootView.findViewById(R.id.finishForm);
      if (finishForm == null) {
        break missingId;
      }

      id = R.id.gridform;
      RecyclerView gridform = rootView.findViewById(R.id.gridform);
      if (gridform == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = rootView.findViewById(R.id.totalScore);
      if (totalScore == null) {
        break missingId;
      }

      // The root is cast only here, after finishForm, gridform and totalScore have all been found,
      // so a wrong root type surfaces as ClassCastException.
      return new ActivityGridFormBinding((LinearLayout) rootView, finishForm, gridform, totalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
