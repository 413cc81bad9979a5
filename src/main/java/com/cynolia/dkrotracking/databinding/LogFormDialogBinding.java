/*
 * Wraps the log_form_dialog layout, whose LinearLayout root holds a single RecyclerView for the
 * log list. inflate builds the layout and passes the root to bind. bind finds the RecyclerView by
 * id and either returns a binding holding it or throws a NullPointerException naming the id when
 * it is absent.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class LogFormDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLogs;

  private LogFormDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLogs) {
    this.rootView = rootView;
    this.recyclerViewLogs = recyclerViewLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.log_form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogFormDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.recyclerViewLogs;
      RecyclerView recyclerViewLogs = rootView.findViewById(id);
      if (recyclerViewLogs == null) {
        break missingId;
      }

      // Reached only when recyclerViewLogs was found. The root must be a LinearLayout for the cast
      // to succeed.
      return new LogFormDialogBinding((LinearLayout) rootView, recyclerViewLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
