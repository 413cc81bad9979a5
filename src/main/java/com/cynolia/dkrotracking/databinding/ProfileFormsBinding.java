/*
 * Gives final references to the views of the profile_forms layout: drafts and sent counts, a log
 * row with its count, and a container that is the LinearLayout root itself. bind looks up drafts,
 * linearLayoutLog, logCount and sent by id, in that order, and reuses the root as formsContainer,
 * so rootView and formsContainer refer to the same view. The first missing child stops bind with a
 * NullPointerException naming it; if none is missing, the instance is built.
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

public final class ProfileFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drafts;

  @NonNull
  public final LinearLayout formsContainer;

  @NonNull
  public final LinearLayout linearLayoutLog;

  @NonNull
  public final TextView logCount;

  @NonNull
  public final TextView sent;

  private ProfileFormsBinding(@NonNull LinearLayout rootView, @NonNull TextView drafts,
      @NonNull LinearLayout formsContainer, @NonNull LinearLayout linearLayoutLog,
      @NonNull TextView logCount, @NonNull TextView sent) {
    this.rootView = rootView;
    this.drafts = drafts;
    this.formsContainer = formsContainer;
    this.linearLayoutLog = linearLayoutLog;
    this.logCount = logCount;
    this.sent = sent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.drafts;
      TextView drafts = rootView.findViewById(id);
      if (drafts == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view error. It sits
      // between lookups but does not change id.
      LinearLayout formsContainer = (LinearLayout) rootView;

      id = R.id.linearLayoutLog;
      LinearLayout linearLayoutLog = rootView.findViewById(id);
      if (linearLayoutLog == null) {
        break missingId;
      }

      id = R.id.logCount;
      TextView logCount = rootView.findViewById(id);
      if (logCount == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = rootView.findViewById(id);
      if (sent == null) {
        break missingId;
      }

      return new ProfileFormsBinding((LinearLayout) rootView, drafts, formsContainer,
          linearLayoutLog, logCount, sent);
    }
    // id is the last one assigned before the break. For example, it is logCount when drafts and
    // linearLayoutLog were found but logCount was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
