/*
 * Wraps the profile_alerts layout, where the LinearLayout root is itself the alerts container and
 * a TextView shows the alerts-today value. bind takes the root as alertsContainer without any
 * lookup, so rootView and alertsContainer point to the same view. It then looks up
 * alertsTodayValue by id, and only that view can be reported missing, through a
 * NullPointerException naming its id.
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

public final class ProfileAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsContainer;

  @NonNull
  public final TextView alertsTodayValue;

  private ProfileAlertsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertsContainer,
      @NonNull TextView alertsTodayValue) {
    this.rootView = rootView;
    this.alertsContainer = alertsContainer;
    this.alertsTodayValue = alertsTodayValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAlertsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      // The root is used as the container directly, so this line can fail only with a
      // ClassCastException, never with the missing-view error. id is not yet set here, but no
      // break comes before it is assigned.
      LinearLayout alertsContainer = (LinearLayout) rootView;

      id = R.id.alertsTodayValue;
      TextView alertsTodayValue = rootView.findViewById(id);
      if (alertsTodayValue == null) {
        break missingId;
      }

      return new ProfileAlertsBinding((LinearLayout) rootView, alertsContainer, alertsTodayValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
