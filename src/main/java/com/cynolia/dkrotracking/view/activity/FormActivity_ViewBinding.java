/*
 * Wires FormActivity's pager and both buttons to views under a root view and undoes that in
 * unbind. The one-argument constructor uses the window's decor view as the root, so it works only
 * after the layout is set. Each button gets a DebouncingOnClickListener that forwards to the
 * activity's package-private click method.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;

public class FormActivity_ViewBinding implements Unbinder {
  private FormActivity target;

  /**
   * Kept only so unbind can detach the previous button's listener.
   */
  private View view7f0901d3;

  private View view7f0901b2;

  public FormActivity_ViewBinding(FormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormActivity_ViewBinding(final FormActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name in the message if the id is missing or the view is another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NonScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.previousButton, "field 'previousButton' and method 'previousButtonClicked'");
    target.previousButton = Utils.castView(view, R.id.previousButton, "field 'previousButton'", Button.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FormActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.previousButton = null;
    target.nextButton = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
