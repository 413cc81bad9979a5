/*
 * Binds the profile_tasks layout, whose LinearLayout root doubles as the tasks container and holds
 * three TextViews for tasks done, tasks on time and tasks planned. bind reuses the root as
 * tasksContainer without a lookup, then finds tasksDoneValue, tasksOnTimeValue and tasksPlanned by
 * id, in that order. The first one not found ends bind with a NullPointerException naming its id,
 * so only these three can be reported missing.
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

public final class ProfileTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tasksContainer;

  @NonNull
  public final TextView tasksDoneValue;

  @NonNull
  public final TextView tasksOnTimeValue;

  @NonNull
  public final TextView tasksPlanned;

  private ProfileTasksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tasksContainer,
      @NonNull TextView tasksDoneValue, @NonNull TextView tasksOnTimeValue,
      @NonNull TextView tasksPlanned) {
    this.rootView = rootView;
    this.tasksContainer = tasksContainer;
    this.tasksDoneValue = tasksDoneValue;
    this.tasksOnTimeValue = tasksOnTimeValue;
    this.tasksPlanned = tasksPlanned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it just below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTasksBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      // Same object as rootView. A root of another type throws ClassCastException here, before any
      // lookup.
      LinearLayout tasksContainer = (LinearLayout) rootView;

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

      id = R.id.tasksPlanned;
      TextView tasksPlanned = rootView.findViewById(id);
      if (tasksPlanned == null) {
        break missingId;
      }

      return new ProfileTasksBinding((LinearLayout) rootView, tasksContainer, tasksDoneValue,
          tasksOnTimeValue, tasksPlanned);
    }
    // For example, if tasksDoneValue is present and tasksOnTimeValue is not, id holds
    // tasksOnTimeValue and its resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
