/*
 * Binds time_track_history_item, a LinearLayout root with four required text views for start,
 * finish, total and type. inflate builds the tree and hands its root to bind, which finds the four
 * views by ID in a fixed order. The binding is built only when every one is found; otherwise bind
 * throws an exception naming the first missing ID.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class TimeTrackHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishedAt;

  @NonNull
  public final TextView startedAt;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView type;

  private TimeTrackHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishedAt, @NonNull TextView startedAt, @NonNull TextView total,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.finishedAt = finishedAt;
    this.startedAt = startedAt;
    this.total = total;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the view is inflated on its own without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps root as the row's own view; if attachToParent is true, the parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.time_track_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTrackHistoryItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      id = R.id.finishedAt;
      TextView finishedAt = rootView.findViewById(id);
      if (finishedAt == null) {
        break missingId;
      }

      id = R.id.startedAt;
      // Each lookup assigns id before searching, so when a lookup returns null, id already holds
      // the ID reported below.
      TextView startedAt = rootView.findViewById(id);
      if (startedAt == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // views were found.
      return new TimeTrackHistoryItemBinding((LinearLayout) rootView, finishedAt, startedAt, total,
          type);
    }
    // If finishedAt and startedAt are found but total is not, id holds R.id.total, the message
    // names total, and type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
