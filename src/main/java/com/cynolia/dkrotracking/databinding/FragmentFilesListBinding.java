/*
 * Inflates the files list layout, rooted in a ConstraintLayout, and binds its filesList
 * RecyclerView. bind has a single lookup, so it either returns a binding holding that RecyclerView
 * or throws a NullPointerException naming the filesList id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentFilesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filesList;

  private FragmentFilesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filesList) {
    this.rootView = rootView;
    this.filesList = filesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.filesList;
      // findViewById checks the root and its descendants, so the RecyclerView may be nested at any
      // depth.
      RecyclerView filesList = rootView.findViewById(id);
      if (filesList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentFilesListBinding((ConstraintLayout) rootView, filesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
