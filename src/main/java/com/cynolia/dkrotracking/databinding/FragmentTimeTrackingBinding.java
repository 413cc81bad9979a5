/*
 * Holds the time-tracking screen's views under a ConstraintLayout root. These are start- and
 * end-journey buttons, mark-enter and mark-exit buttons, several containers including an
 * empty-state layout, two text views and a worklog RecyclerView. inflate creates the layout and
 * hands its root to bind, which resolves eleven ids in field order. bind constructs the holder
 * only if all eleven are present; otherwise it throws naming the first missing id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentTimeTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button endJourneyButton;

  @NonNull
  public final LinearLayout endJourneyExitContainer;

  @NonNull
  public final TextView labelActivityTime;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button markEnterButton;

  @NonNull
  public final Button markExitButton;

  @NonNull
  public final Button startJourneyButton;

  @NonNull
  public final TextView workedHours;

  @NonNull
  public final RecyclerView worklogList;

  /**
   * The parameters follow the same order as the lookups in bind. The constructor is private, so
   * bind alone constructs instances.
   */
  private FragmentTimeTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull LinearLayout emptyLayout,
      @NonNull Button endJourneyButton, @NonNull LinearLayout endJourneyExitContainer,
      @NonNull TextView labelActivityTime, @NonNull LinearLayout mainLayout,
      @NonNull Button markEnterButton, @NonNull Button markExitButton,
      @NonNull Button startJourneyButton, @NonNull TextView workedHours,
      @NonNull RecyclerView worklogList) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.emptyLayout = emptyLayout;
    this.endJourneyButton = endJourneyButton;
    this.endJourneyExitContainer = endJourneyExitContainer;
    this.labelActivityTime = labelActivityTime;
    this.mainLayout = mainLayout;
    this.markEnterButton = markEnterButton;
    this.markExitButton = markExitButton;
    this.startJourneyButton = startJourneyButton;
    this.workedHours = workedHours;
    this.worklogList = worklogList;
  }

  /**
   * Returns the ConstraintLayout root typed precisely, so callers need no cast to reach
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is
    // always the layout root. A true attachToParent with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_time_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if markExitButton
    // were absent, seven lookups succeed, the eighth breaks out, and startJourneyButton,
    // workedHours and worklogList are never checked.
    missingId: {
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.endJourneyButton;
      Button endJourneyButton = rootView.findViewById(id);
      if (endJourneyButton == null) {
        break missingId;
      }

      id = R.id.endJourneyExitContainer;
      LinearLayout endJourneyExitContainer = rootView.findViewById(id);
      if (endJourneyExitContainer == null) {
        break missingId;
      }

      id = R.id.labelActivityTime;
      TextView labelActivityTime = rootView.findViewById(id);
      if (labelActivityTime == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.markEnterButton;
      Button markEnterButton = rootView.findViewById(id);
      if (markEnterButton == null) {
        break missingId;
      }

      id = R.id.markExitButton;
      Button markExitButton = rootView.findViewById(id);
      if (markExitButton == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so this button may sit inside any of
      // the containers found earlier.
      id = R.id.startJourneyButton;
      Button startJourneyButton = rootView.findViewById(id);
      if (startJourneyButton == null) {
        break missingId;
      }

      id = R.id.workedHours;
      TextView workedHours = rootView.findViewById(id);
      if (workedHours == null) {
        break missingId;
      }

      id = R.id.worklogList;
      RecyclerView worklogList = rootView.findViewById(id);
      if (worklogList == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentTimeTrackingBinding((ConstraintLayout) rootView, actionsContainer,
          emptyLayout, endJourneyButton, endJourneyExitContainer, labelActivityTime, mainLayout,
          markEnterButton, markExitButton, startJourneyButton, workedHours, worklogList);
    }
    // The failing id is converted to its full resource name, and the exception reports that name
    // instead of returning an incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
