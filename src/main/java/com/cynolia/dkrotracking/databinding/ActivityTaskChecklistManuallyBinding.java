/*
 * Collects five views of the activity_task_checklist_manually layout under a LinearLayout root: a
 * Button, a RecyclerView, a TextView, an appcompat SearchView and a Toolbar. Inflating goes
 * through bind, which checks each id in turn and builds an instance through the private
 * constructor only when all are present. A missing view raises a NullPointerException with its
 * resource name.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class ActivityTaskChecklistManuallyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateNew;

  @NonNull
  public final RecyclerView checklistRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SearchView searchBarInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ActivityTaskChecklistManuallyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateNew, @NonNull RecyclerView checklistRecyclerView,
      @NonNull TextView emptyText, @NonNull SearchView searchBarInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonCreateNew = buttonCreateNew;
    this.checklistRecyclerView = checklistRecyclerView;
    this.emptyText = emptyText;
    this.searchBarInput = searchBarInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskChecklistManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskChecklistManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. When attachToParent is
    // true, addView below attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.activity_task_checklist_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskChecklistManuallyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonCreateNew;
      Button buttonCreateNew = rootView.findViewById(id);
      if (buttonCreateNew == null) {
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

      // The view at this id must be the androidx.appcompat SearchView. The platform
      // android.widget.SearchView is a different class and would fail the implicit cast from
      // findViewById with ClassCastException.
      id = R.id.searchBarInput;
      SearchView searchBarInput = rootView.findViewById(id);
      if (searchBarInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTaskChecklistManuallyBinding((LinearLayout) rootView, buttonCreateNew,
          checklistRecyclerView, emptyText, searchBarInput, toolbar);
    }
    // A missing buttonCreateNew stops the lookups at once, so the message names buttonCreateNew
    // even if the RecyclerView, TextView and others are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
