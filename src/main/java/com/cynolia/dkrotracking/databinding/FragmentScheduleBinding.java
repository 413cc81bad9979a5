/*
 * Binds the schedule layout, a RelativeLayout root with a label, a task list inside
 * pull-to-refresh, and an empty-state layout with its text. The inflate overloads create the tree,
 * optionally add it to a parent, and pass the root to bind. bind looks up all five ids in a fixed
 * order and throws, naming the first one not found, so a returned binding holds no null view.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.empty_text, the same app-wide id the forms layout uses. Each lookup is
   * confined to the rootView given to bind, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tasksLabel;

  @NonNull
  public final RecyclerView tasksList;

  private FragmentScheduleBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout emptyViewLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tasksLabel, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyViewLayout = emptyViewLayout;
    this.swipeRefresh = swipeRefresh;
    this.tasksLabel = tasksLabel;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout root itself, which bind must receive in
    // order to cast it, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, and the first null leaves the block. If swipeRefresh is missing,
    // the two earlier lookups have succeeded, tasksLabel and tasksList are skipped, and the
    // message names swipeRefresh.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = rootView.findViewById(id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tasksLabel;
      TextView tasksLabel = rootView.findViewById(id);
      if (tasksLabel == null) {
        break missingId;
      }

      id = R.id.tasksList;
      RecyclerView tasksList = rootView.findViewById(id);
      if (tasksList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentScheduleBinding((RelativeLayout) rootView, emptyText, emptyViewLayout,
          swipeRefresh, tasksLabel, tasksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
