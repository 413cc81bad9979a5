/*
 * Gives typed access to the ten named views of the activity_profile layout through final fields.
 * Either inflate overload builds the view tree and passes it to bind, which resolves every child
 * by id and only then calls the private constructor, so an instance exists only when all ten views
 * were found. getRoot returns the ScrollView at the top of the tree, and a missing view surfaces
 * as a NullPointerException naming its resource.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.StatsProfileView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView exit;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final StatsProfileView statsProfileView;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updateChecklist;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only caller, and every field it fills has already been checked against
   * null.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull TextView appVersion,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout body,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView exit,
      @NonNull LinearLayout layoutButtons, @NonNull StatsProfileView statsProfileView,
      @NonNull TextView update, @NonNull TextView updateChecklist, @NonNull TextView username) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appbar = appbar;
    this.body = body;
    this.collapsingToolbar = collapsingToolbar;
    this.exit = exit;
    this.layoutButtons = layoutButtons;
    this.statsProfileView = statsProfileView;
    this.update = update;
    this.updateChecklist = updateChecklist;
    this.username = username;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, while
    // a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or not; findViewById also checks the root itself and
   * returns the first match, so a duplicate id binds whichever view is found first.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.statsProfileView;
      StatsProfileView statsProfileView = rootView.findViewById(id);
      if (statsProfileView == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateChecklist;
      TextView updateChecklist = rootView.findViewById(id);
      if (updateChecklist == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The ScrollView cast comes after all ten lookups, so a root of another type that holds
      // every id fails here with ClassCastException.
      return new ActivityProfileBinding((ScrollView) rootView, appVersion, appbar, body,
          collapsingToolbar, exit, layoutButtons, statsProfileView, update, updateChecklist,
          username);
    }
    // id holds the last id tried. If appbar is absent the lookups stop there, so the message names
    // appbar even when later views are missing too; getResourceName yields the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
