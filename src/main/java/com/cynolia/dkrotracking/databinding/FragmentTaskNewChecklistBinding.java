/*
 * Holds the new-checklist screen's views under a LinearLayout root: a container, a RecyclerView
 * for checklist items, an empty-state text and a floating action button. inflate produces the root
 * and bind resolves the four ids in order. If one is absent, bind throws with that id's resource
 * name and returns no partly filled holder.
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
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaskNewChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkListContainer;

  @NonNull
  public final RecyclerView checklistRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fabOpenCode;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private FragmentTaskNewChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkListContainer, @NonNull RecyclerView checklistRecyclerView,
      @NonNull TextView emptyText, @NonNull FloatingActionButton fabOpenCode) {
    this.rootView = rootView;
    this.checkListContainer = checkListContainer;
    this.checklistRecyclerView = checklistRecyclerView;
    this.emptyText = emptyText;
    this.fabOpenCode = fabOpenCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskNewChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskNewChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Adding to parent happens on request below,
    // and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_task_new_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskNewChecklistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null lookup breaks out of this block with id set to that view's id. For example, a
    // missing emptyText stops the search before fabOpenCode is checked.
    missingId: {
      id = R.id.checkListContainer;
      RelativeLayout checkListContainer = rootView.findViewById(id);
      if (checkListContainer == null) {
        break missingId;
      }

      id = R.id.checklistRecyclerView;
      RecyclerView checklistRecyclerView = rootView.findViewById(id);
      if (checklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fabOpenCode;
      FloatingActionButton fabOpenCode = rootView.findViewById(id);
      if (fabOpenCode == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws if the root is not a
      // LinearLayout.
      return new FragmentTaskNewChecklistBinding((LinearLayout) rootView, checkListContainer,
          checklistRecyclerView, emptyText, fabOpenCode);
    }
    // Builds the message from the full resource name of the failing id, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
