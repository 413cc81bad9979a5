/*
 * Holds the team screen's views under a LinearLayout root: an empty-state text and layout, and the
 * team RecyclerView. inflate builds the layout and passes its root to bind, which checks the three
 * ids in order. bind throws on the first one that is missing, so a built holder has all three
 * views.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView teamList;

  /**
   * Private, so instances exist only through bind, after each lookup has succeeded.
   */
  private FragmentTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout emptyViewLayout, @NonNull RecyclerView teamList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyViewLayout = emptyViewLayout;
    this.teamList = teamList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params without attaching it. The addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks to the throw with id still set to it. For example, if emptyViewLayout
    // is absent, the message names that id and teamList is never looked up.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = rootView.findViewById(id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.teamList;
      RecyclerView teamList = rootView.findViewById(id);
      if (teamList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if bind was given a view
      // of another type.
      return new FragmentTeamBinding((LinearLayout) rootView, emptyText, emptyViewLayout, teamList);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
