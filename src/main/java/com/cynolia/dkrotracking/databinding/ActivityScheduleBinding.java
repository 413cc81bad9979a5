/*
 * Resolves five views of the activity_schedule layout under a CoordinatorLayout root: two
 * PillButton fields, a FloatingActionMenu, a TabLayout and a ViewPager. Both inflate overloads end
 * in bind, which finds each child by id and calls the private constructor only when all five
 * exist.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.FloatingActionMenu;
import com.cynolia.dkrotracking.view.custom.PillButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PillButton addTask;

  @NonNull
  public final PillButton createPOI;

  @NonNull
  public final FloatingActionMenu multipleActionsDown;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, which passes views already checked against null.
   */
  private ActivityScheduleBinding(@NonNull CoordinatorLayout rootView, @NonNull PillButton addTask,
      @NonNull PillButton createPOI, @NonNull FloatingActionMenu multipleActionsDown,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.createPOI = createPOI;
    this.multipleActionsDown = multipleActionsDown;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. When attaching is asked for, it is done by
    // addView below, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.addTask;
      PillButton addTask = rootView.findViewById(id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.createPOI;
      PillButton createPOI = rootView.findViewById(id);
      if (createPOI == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel case, so renaming either side must
      // keep R.id.multiple_actions_down in step with the layout.
      id = R.id.multiple_actions_down;
      FloatingActionMenu multipleActionsDown = rootView.findViewById(id);
      if (multipleActionsDown == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityScheduleBinding((CoordinatorLayout) rootView, addTask, createPOI,
          multipleActionsDown, tabLayout, viewPager);
    }
    // id is whichever lookup failed first in the fixed order addTask, createPOI,
    // multiple_actions_down, tabLayout, viewPager. With createPOI and viewPager both absent, the
    // message names createPOI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
