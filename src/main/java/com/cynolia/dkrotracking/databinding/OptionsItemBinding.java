/*
 * Holds the views of an options_item row: question description text, current answer text and an
 * edit ImageView, laid out in a ConstraintLayout. The inflate overloads create the row and call
 * bind, and bind can also wrap an already inflated row. bind checks currentAnswer, then editIcon,
 * then questionDescription. The first absent one ends it with a NullPointerException naming that
 * id, so a returned instance has all three references non-null.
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

public final class OptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentAnswer;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView questionDescription;

  private OptionsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentAnswer,
      @NonNull ImageView editIcon, @NonNull TextView questionDescription) {
    this.rootView = rootView;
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
  public static OptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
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

      return new OptionsItemBinding((ConstraintLayout) rootView, currentAnswer, editIcon,
          questionDescription);
    }
    // id still holds the id whose lookup failed, for example editIcon when currentAnswer was found
    // and editIcon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
