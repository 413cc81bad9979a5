/*
 * Connects TaskFormActivity's five EditText fields and its handlers to the layout's views, and
 * detaches them. beginDate and endDate get plain touch listeners that forward to beginDateClicked
 * and endDateClicked and return their result. The finish button, which has no field in the
 * activity, gets a debounced click listener that calls onFinishButtonClicked. unbind nulls the
 * activity's fields and removes all three listeners, and a second call throws.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TaskFormActivity_ViewBinding implements Unbinder {
  private TaskFormActivity target;

  private View beginDateView;

  private View endDateView;

  private View finishButtonView;

  public TaskFormActivity_ViewBinding(TaskFormActivity target) {
    // The views are looked up under the window's decor view, so setContentView must have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TaskFormActivity_ViewBinding(final TaskFormActivity target, View source) {
    this.target = target;

    target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    View view;
    // One lookup serves both the field and the handler, so the description names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.beginDate, "field 'beginDate' and method 'beginDateClicked'");
    target.beginDate = Utils.castView(view, R.id.beginDate, "field 'beginDate'", EditText.class);
    beginDateView = view;
    // The touch listener is not debounced and runs for every motion event. Its boolean decides
    // whether the EditText still receives the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.beginDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate, "field 'endDate' and method 'endDateClicked'");
    target.endDate = Utils.castView(view, R.id.endDate, "field 'endDate'", EditText.class);
    endDateView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.endDateClicked();
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // Only the method is described because the button is not stored in any activity field, just in
    // finishButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'onFinishButtonClicked'");
    finishButtonView = view;
    // Repeated taps within one frame collapse into a single createTask request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskFormActivity target = this.target;
    // this.target is cleared below, so this check makes a second unbind fail instead of hitting
    // already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskName = null;
    target.description = null;
    target.beginDate = null;
    target.endDate = null;
    target.address = null;

    // Clearing the listeners removes the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    beginDateView.setOnTouchListener(null);
    beginDateView = null;
    endDateView.setOnTouchListener(null);
    endDateView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
