/*
 * Wraps the questions_row layout, whose root LinearLayout is its only exposed view; bind checks
 * just that the root is non-null and of the right type, with no child lookups.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class QuestionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private QuestionsRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached; addView then attaches it only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.questions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsRowBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionsRowBinding((LinearLayout) rootView);
  }
}
