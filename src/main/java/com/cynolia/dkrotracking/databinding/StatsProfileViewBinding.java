/*
 * Binds the stats_profile_view layout: a RelativeLayout root holding a CircleImageView and a
 * SixPathsCircle, the app's own custom view. inflate produces the tree and bind resolves both
 * children by ID before building the binding. If either is absent, no binding is made and the
 * exception names the missing ID.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.SixPathsCircle;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StatsProfileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SixPathsCircle sixPathsCircle;

  private StatsProfileViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView profileImage, @NonNull SixPathsCircle sixPathsCircle) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.sixPathsCircle = sixPathsCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's top view; attachToParent true then adds it through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.stats_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsProfileViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sixPathsCircle;
      // The assignment fixes the lookup's type, so the view with this ID must be a SixPathsCircle
      // or a subclass, or a ClassCastException follows.
      SixPathsCircle sixPathsCircle = rootView.findViewById(id);
      if (sixPathsCircle == null) {
        break missingId;
      }

      return new StatsProfileViewBinding((RelativeLayout) rootView, profileImage, sixPathsCircle);
    }
    // id is whichever lookup failed; with profileImage found and sixPathsCircle missing, the
    // message names sixPathsCircle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
