/*
 * Binds the views of a TimeTrackingFragment layout into the fragment's fields and connects four
 * buttons to its click methods; unbind undoes all of it. The constructor looks up each view under
 * the given source view by resource id. Every lookup is required, so a layout missing any of these
 * ids fails at bind time with an error that names the field or method. Four of the found views are
 * also kept in this object's own fields so that unbind can later detach their listeners. unbind
 * may run only once per binding, because it clears the target reference and checks it on entry.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TimeTrackingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private TimeTrackingFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The end-journey and
   * mark-exit views are held only here, not on the fragment.
   */
  private View startJourneyButtonView;

  private View markEnterButtonView;

  private View endJourneyButtonView;

  private View markExitButtonView;

  @UiThread
  public TimeTrackingFragment_ViewBinding(final TimeTrackingFragment target, View source) {
    this.target = target;

    View view;
    target.workedHours = Utils.findRequiredViewAsType(source, R.id.workedHours, "field 'workedHours'", TextView.class);
    target.worklogList = Utils.findRequiredViewAsType(source, R.id.worklogList, "field 'worklogList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.labelActivityTime = Utils.findRequiredViewAsType(source, R.id.labelActivityTime, "field 'labelActivityTime'", TextView.class);
    // The start-journey button is both a fragment field and a click source. It is found once as a
    // plain View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.startJourneyButton, "field 'startJourneyButton' and method 'clickStartJourney'");
    target.startJourneyButton = Utils.castView(view, R.id.startJourneyButton, "field 'startJourneyButton'", Button.class);
    startJourneyButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread resets it after a handled click, so a fast double tap reaches clickStartJourney
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartJourney();
      }
    });
    view = Utils.findRequiredView(source, R.id.markEnterButton, "field 'markEnterButton' and method 'clickMarkEnter'");
    target.markEnterButton = Utils.castView(view, R.id.markEnterButton, "field 'markEnterButton'", Button.class);
    markEnterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMarkEnter();
      }
    });
    target.endJourneyExitContainer = Utils.findRequiredViewAsType(source, R.id.endJourneyExitContainer, "field 'endJourneyExitContainer'", LinearLayout.class);
    // The end-journey and mark-exit buttons are bound only for their clicks. The fragment gets no
    // field for them, only for the surrounding endJourneyExitContainer.
    view = Utils.findRequiredView(source, R.id.endJourneyButton, "method 'clickEndJourney'");
    endJourneyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndJourney();
      }
    });
    view = Utils.findRequiredView(source, R.id.markExitButton, "method 'clickMarkExit'");
    markExitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMarkExit();
      }
    });
  }

  @Override
  public void unbind() {
    TimeTrackingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workedHours = null;
    target.worklogList = null;
    target.emptyLayout = null;
    target.mainLayout = null;
    target.labelActivityTime = null;
    target.startJourneyButton = null;
    target.markEnterButton = null;
    target.endJourneyExitContainer = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks that reach the fragment.
    startJourneyButtonView.setOnClickListener(null);
    startJourneyButtonView = null;
    markEnterButtonView.setOnClickListener(null);
    markEnterButtonView = null;
    endJourneyButtonView.setOnClickListener(null);
    endJourneyButtonView = null;
    markExitButtonView.setOnClickListener(null);
    markExitButtonView = null;
  }
}
