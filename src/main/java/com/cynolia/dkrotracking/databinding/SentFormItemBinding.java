/*
 * Binds the sent_form_item layout, exposing its ConstraintLayout root, the formName text view and
 * the openButton and shareButton image views. Callers either inflate a new tree or pass an
 * existing root to bind; both paths look up the three children by ID in order. A fully built
 * binding always holds all three; one missing view prevents construction and raises an exception
 * naming it.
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

public final class SentFormItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formName;

  @NonNull
  public final ImageView openButton;

  @NonNull
  public final ImageView shareButton;

  private SentFormItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView formName,
      @NonNull ImageView openButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.formName = formName;
    this.openButton = openButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while root remains this item's
    // own view, which the addView below attaches on request.
    View root = inflater.inflate(R.layout.sent_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentFormItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      id = R.id.formName;
      TextView formName = rootView.findViewById(id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.openButton;
      // The generic findViewById takes its type from this assignment, so a view with this ID that
      // is not an ImageView fails with ClassCastException rather than a null result.
      ImageView openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      return new SentFormItemBinding((ConstraintLayout) rootView, formName, openButton, shareButton);
    }
    // Only the break path reaches here; a layout lacking openButton yields a message naming
    // openButton, and shareButton is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
