/*
 * Wraps the tasks layout, a LinearLayout root holding the tasksList RecyclerView, which bind looks
 * up and requires before a holder is built.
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

public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tasksList;

  /**
   * Private, so bind is the only place an instance is made.
   */
  private FragmentTasksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and it throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // id keeps the single looked-up id, so the failure path can turn it into a resource name for
    // the message.
    int id;
    missingId: {
      id = R.id.tasksList;
      RecyclerView tasksList = rootView.findViewById(id);
      if (tasksList == null) {
        break missingId;
      }

      // Reached only when tasksList was found. The cast requires the root itself to be a
      // LinearLayout.
      return new FragmentTasksBinding((LinearLayout) rootView, tasksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
