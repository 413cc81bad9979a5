/*
 * Binds the photo question layout: an ImageView, three image buttons and a ConstraintLayout
 * Guideline, under a LinearLayout root. inflate produces the tree and optionally attaches it to a
 * parent, then hands the root to bind. bind looks up the five ids in a fixed order and returns a
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentPhotoQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearImage;

  @NonNull
  public final ImageButton galleryButton;

  /**
   * Required like the other views, so a layout without this Guideline also fails in bind, even
   * though a Guideline only serves to position other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton photoButton;

  private FragmentPhotoQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearImage, @NonNull ImageButton galleryButton,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull ImageButton photoButton) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.galleryButton = galleryButton;
    this.guideline = guideline;
    this.imageView = imageView;
    this.photoButton = photoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind to search, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_photo_question, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message. If galleryButton and imageView are both missing, the search
    // stops at galleryButton, so only that id is reported and the last three lookups are skipped.
    missingId: {
      id = R.id.clearImage;
      ImageButton clearImage = rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageButton galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoButton;
      ImageButton photoButton = rootView.findViewById(id);
      if (photoButton == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentPhotoQuestionBinding((LinearLayout) rootView, clearImage, galleryButton,
          guideline, imageView, photoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
