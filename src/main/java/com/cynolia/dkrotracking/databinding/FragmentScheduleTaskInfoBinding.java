/*
 * Binds the schedule task detail layout, a ScrollView root holding a button with the
 * checkinCheckout id, a progress bar with its text, four TextViews with task details, and four
 * LinearLayout sections. inflate produces the tree and optionally adds it to a parent, then bind
 * resolves all eleven ids one after another. bind returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException with the resource name of the first missing
 * id. The fields are final and public, so callers read and configure these views directly through
 * the binding.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentScheduleTaskInfoBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; getRoot returns this exact
   * view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button checkinCheckout;

  @NonNull
  public final LinearLayout complete;

  @NonNull
  public final LinearLayout destination;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout route;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskDestiny;

  @NonNull
  public final TextView taskPeriod;

  @NonNull
  public final TextView taskTitle;

  /**
   * Several parameters share a type: four LinearLayouts and five TextViews. A swapped argument
   * still compiles but puts a view into the wrong field, so calls must follow this order exactly.
   */
  private FragmentScheduleTaskInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button checkinCheckout, @NonNull LinearLayout complete,
      @NonNull LinearLayout destination, @NonNull LinearLayout infoContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull LinearLayout route,
      @NonNull TextView taskDescription, @NonNull TextView taskDestiny,
      @NonNull TextView taskPeriod, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.checkinCheckout = checkinCheckout;
    this.complete = complete;
    this.destination = destination;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.route = route;
    this.taskDescription = taskDescription;
    this.taskDestiny = taskDestiny;
    this.taskPeriod = taskPeriod;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own ScrollView root instead of the parent, which
    // bind needs for its cast, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_schedule_task_info, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleTaskInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven lookups run in a fixed order, stopping at the first null. For example, if
    // progressText is missing, the five lookups before it have succeeded, id holds
    // R.id.progressText, and route, taskDescription, taskDestiny, taskPeriod and taskTitle are
    // never searched. Adding a view to the layout means adding a lookup here, a field, and a
    // constructor parameter in matching order.
    missingId: {
      id = R.id.checkinCheckout;
      Button checkinCheckout = rootView.findViewById(id);
      if (checkinCheckout == null) {
        break missingId;
      }

      id = R.id.complete;
      LinearLayout complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.destination;
      LinearLayout destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.route;
      LinearLayout route = rootView.findViewById(id);
      if (route == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      TextView taskDescription = rootView.findViewById(id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskDestiny;
      TextView taskDestiny = rootView.findViewById(id);
      if (taskDestiny == null) {
        break missingId;
      }

      id = R.id.taskPeriod;
      TextView taskPeriod = rootView.findViewById(id);
      if (taskPeriod == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentScheduleTaskInfoBinding((ScrollView) rootView, checkinCheckout, complete,
          destination, infoContainer, progressBar, progressText, route, taskDescription,
          taskDestiny, taskPeriod, taskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
