/*
 * Inflates the file item layout, rooted in a ConstraintLayout, and binds its downloadImage
 * ImageView and fileName TextView. bind resolves downloadImage, then fileName, and either returns
 * a binding with both or throws a NullPointerException carrying the resource name of the first one
 * missing.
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

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView fileName;

  private FileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadImage,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent true adds the view below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds exactly the
    // id that came back null.
    missingId: {
      id = R.id.downloadImage;
      ImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FileItemBinding((ConstraintLayout) rootView, downloadImage, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
