/*
 * Inflates the photo question dialog layout and binds four children: the empty_text TextView and
 * the galleryButton, imageView and qrCodeButton ImageViews. bind resolves them in that fixed order
 * and either returns a binding with all four set or throws naming the first absent id, so no
 * partly filled instance is built.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class DialogPhotoQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView qrCodeButton;

  private DialogPhotoQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull ImageView galleryButton, @NonNull ImageView imageView,
      @NonNull ImageView qrCodeButton) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.galleryButton = galleryButton;
    this.imageView = imageView;
    this.qrCodeButton = qrCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photo_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The field is emptyText but the id looked up is R.id.empty_text, so renaming one does not
      // rename the other.
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageView galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qrCodeButton;
      ImageView qrCodeButton = rootView.findViewById(id);
      if (qrCodeButton == null) {
        break missingId;
      }

      return new DialogPhotoQuestionBinding((LinearLayout) rootView, emptyText, galleryButton,
          imageView, qrCodeButton);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, if
    // qrCodeButton alone is missing, the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
