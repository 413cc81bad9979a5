/*
 * Connects ScheduleTaskInfoFragment's annotated fields to views in the inflated layout, and its
 * click handlers to three of those views. The constructor looks up each required view by id, casts
 * it to the field's type, and installs debouncing click listeners for route, complete and
 * checkinCheckout. Each listener forwards to the matching fragment method. unbind reverses all of
 * this and may be called only once.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class ScheduleTaskInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private ScheduleTaskInfoFragment target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View routeView;

  private View completeView;

  private View checkinCheckoutView;

  @UiThread
  public ScheduleTaskInfoFragment_ViewBinding(final ScheduleTaskInfoFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent from the layout or the view has a
    // different type.
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.taskDescription, "field 'taskDescription'", TextView.class);
    target.taskPeriod = Utils.findRequiredViewAsType(source, R.id.taskPeriod, "field 'taskPeriod'", TextView.class);
    target.taskDestiny = Utils.findRequiredViewAsType(source, R.id.taskDestiny, "field 'taskDestiny'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.route, "field 'route' and method 'onRouteClicked'");
    target.route = Utils.castView(view, R.id.route, "field 'route'", LinearLayout.class);
    routeView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onCompleteClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", LinearLayout.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkinCheckout, "field 'checkinCheckout' and method 'onCheckinCheckoutClicked'");
    target.checkinCheckout = Utils.castView(view, R.id.checkinCheckout, "field 'checkinCheckout'", Button.class);
    checkinCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckinCheckoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTaskInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskTitle = null;
    target.progressBar = null;
    target.progressText = null;
    target.taskDescription = null;
    target.taskPeriod = null;
    target.taskDestiny = null;
    target.destination = null;
    target.route = null;
    target.complete = null;
    target.checkinCheckout = null;

    // Removing the listeners drops the views' references to the fragment's handlers.
    routeView.setOnClickListener(null);
    routeView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    checkinCheckoutView.setOnClickListener(null);
    checkinCheckoutView = null;
  }
}
