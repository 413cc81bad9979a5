/*
 * Holds the statistics screen's views: a FrameLayout root and fourteen views found inside it.
 * These include the alerts and time-track buttons, a settings image, a SwipeRefreshLayout, count
 * labels with their value texts, and a round user image from the CircleImageView library. inflate
 * builds the layout and hands its root to bind, which resolves each id in field order and
 * constructs the holder only if none is missing. Callers then read the public final fields
 * directly, and none of them can be null once the holder is constructed.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alertsButton;

  @NonNull
  public final TextView alertsToday;

  @NonNull
  public final TextView labelTasksOnTime;

  @NonNull
  public final TextView labelTasksPlanned;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tasksDone;

  @NonNull
  public final TextView tasksDoneValue;

  @NonNull
  public final TextView tasksOnTimeValue;

  @NonNull
  public final TextView tasksPlannedValue;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button timeTrack;

  @NonNull
  public final CircleImageView userImage;

  /**
   * The fifteen parameters follow the same order as the lookups in bind. The constructor is
   * private, so bind alone creates instances.
   */
  private FragmentStatisticsBinding(@NonNull FrameLayout rootView, @NonNull Button alertsButton,
      @NonNull TextView alertsToday, @NonNull TextView labelTasksOnTime,
      @NonNull TextView labelTasksPlanned, @NonNull TextView name,
      @NonNull ImageView settingsButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tasksDone, @NonNull TextView tasksDoneValue,
      @NonNull TextView tasksOnTimeValue, @NonNull TextView tasksPlannedValue,
      @NonNull TextView textView, @NonNull Button timeTrack, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.alertsButton = alertsButton;
    this.alertsToday = alertsToday;
    this.labelTasksOnTime = labelTasksOnTime;
    this.labelTasksPlanned = labelTasksPlanned;
    this.name = name;
    this.settingsButton = settingsButton;
    this.swipeRefresh = swipeRefresh;
    this.tasksDone = tasksDone;
    this.tasksDoneValue = tasksDoneValue;
    this.tasksOnTimeValue = tasksOnTimeValue;
    this.tasksPlannedValue = tasksPlannedValue;
    this.textView = textView;
    this.timeTrack = timeTrack;
    this.userImage = userImage;
  }

  /**
   * Returns the FrameLayout root, narrowing the plain View type that ViewBinding declares, so
   * callers can use it as the screen's view without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the view returned is the layout root and not the
    // parent. Attaching happens below only when requested, and that step throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first null ends the search. For example, if the layout
    // lacked R.id.name, the first four lookups succeed, the fifth returns null, and the break
    // leaves id equal to R.id.name for the message below.
    missingId: {
      id = R.id.alertsButton;
      Button alertsButton = rootView.findViewById(id);
      if (alertsButton == null) {
        break missingId;
      }

      id = R.id.alertsToday;
      TextView alertsToday = rootView.findViewById(id);
      if (alertsToday == null) {
        break missingId;
      }

      id = R.id.labelTasksOnTime;
      TextView labelTasksOnTime = rootView.findViewById(id);
      if (labelTasksOnTime == null) {
        break missingId;
      }

      id = R.id.labelTasksPlanned;
      TextView labelTasksPlanned = rootView.findViewById(id);
      if (labelTasksPlanned == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tasksDone;
      TextView tasksDone = rootView.findViewById(id);
      if (tasksDone == null) {
        break missingId;
      }

      id = R.id.tasksDoneValue;
      TextView tasksDoneValue = rootView.findViewById(id);
      if (tasksDoneValue == null) {
        break missingId;
      }

      id = R.id.tasksOnTimeValue;
      TextView tasksOnTimeValue = rootView.findViewById(id);
      if (tasksOnTimeValue == null) {
        break missingId;
      }

      id = R.id.tasksPlannedValue;
      TextView tasksPlannedValue = rootView.findViewById(id);
      if (tasksPlannedValue == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeTrack;
      Button timeTrack = rootView.findViewById(id);
      if (timeTrack == null) {
        break missingId;
      }

      id = R.id.userImage;
      // findViewById is generic, so its result is cast on assignment. A view of another class
      // under this id throws ClassCastException here rather than returning null.
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The cast to FrameLayout requires that rootView be the layout's own root. Passing an inner
      // view fails here, even if every lookup above succeeded.
      return new FragmentStatisticsBinding((FrameLayout) rootView, alertsButton, alertsToday,
          labelTasksOnTime, labelTasksPlanned, name, settingsButton, swipeRefresh, tasksDone,
          tasksDoneValue, tasksOnTimeValue, tasksPlannedValue, textView, timeTrack, userImage);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
