/*
 * Wraps one inflated question_item layout and exposes its root ConstraintLayout and four child
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which resolves every child by ID before the private constructor runs. A binding
 * therefore holds all four views or is never built, and bind throws instead.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView currentAnswer;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView questionDescription;

  private QuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull TextView currentAnswer, @NonNull ImageView editIcon,
      @NonNull TextView questionDescription) {
    this.rootView = rootView;
    this.clear = clear;
    this.currentAnswer = currentAnswer;
    this.editIcon = editIcon;
    this.questionDescription = questionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view comes back detached and without
    // layout params taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so root stays the
    // layout's own root rather than the parent that LayoutInflater returns when it attaches; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.currentAnswer;
      TextView currentAnswer = rootView.findViewById(id);
      if (currentAnswer == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.questionDescription;
      TextView questionDescription = rootView.findViewById(id);
      if (questionDescription == null) {
        break missingId;
      }

      return new QuestionItemBinding((ConstraintLayout) rootView, clear, currentAnswer, editIcon,
          questionDescription);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null; if clear is
    // found but currentAnswer is not, the message names currentAnswer and editIcon is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
