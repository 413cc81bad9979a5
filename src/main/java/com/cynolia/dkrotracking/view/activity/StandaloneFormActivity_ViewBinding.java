/*
 * Connects StandaloneFormActivity's view fields and click handlers to the views of its layout, and
 * detaches them again. The constructor looks up the pager and both buttons in the source view,
 * stores them in the activity's package-private fields, and installs debounced click listeners
 * that call previousButtonClicked and nextButtonClicked. unbind clears those fields and listeners,
 * and can run only once.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;

public class StandaloneFormActivity_ViewBinding implements Unbinder {
  private StandaloneFormActivity target;

  private View previousButtonView;

  private View nextButtonView;

  public StandaloneFormActivity_ViewBinding(StandaloneFormActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StandaloneFormActivity_ViewBinding(final StandaloneFormActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and uses
    // the quoted description in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NonScrollableViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.previousButton, "field 'previousButton' and method 'previousButtonClicked'");
    target.previousButton = Utils.castView(view, R.id.previousButton, "field 'previousButton'", Button.class);
    // The button view is kept so unbind can remove its listener after the activity's field is
    // cleared.
    previousButtonView = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StandaloneFormActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.previousButton = null;
    target.nextButton = null;

    // Removing the listeners drops the anonymous classes' references to the activity from views
    // that may outlive it.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
