/*
 * Holds the views of a question_image_item row in a ConstraintLayout: a clear ImageView, an
 * ImageView for the current answer, an edit icon and the question text. inflate creates the row
 * and calls bind, which looks up clear, currentAnswer, editIcon and questionDescription by id, in
 * that order. The first missing view ends bind with a NullPointerException naming its id.
 * Otherwise, all four are stored in final fields.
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

public final class QuestionImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  /**
   * Typed as an ImageView in this layout, so it offers image setters rather than setText.
   */
  @NonNull
  public final ImageView currentAnswer;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView questionDescription;

  private QuestionImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView currentAnswer, @NonNull ImageView editIcon,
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
  public static QuestionImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_image_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent must then be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionImageItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.currentAnswer;
      ImageView currentAnswer = rootView.findViewById(id);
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

      return new QuestionImageItemBinding((ConstraintLayout) rootView, clear, currentAnswer,
          editIcon, questionDescription);
    }
    // If clear and currentAnswer are found but editIcon is not, id holds editIcon here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
