/*
 * Binds a ProfileActivity to its layout: the constructor finds each required view, stores it in
 * the matching activity field, and adds debounced click listeners for the profile view, the log
 * row, the update link, the checklist-update link and the exit button. Each view that gets a
 * listener is looked up once, cast to its field type, and kept in a private field so unbind can
 * detach the listener. unbind clears every bound field and listener and throws if the binding was
 * already cleared.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.StatsProfileView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Each of these holds the exact view whose listener was set: the profile view here, then the log
   * row, update link, checklist link and exit button.
   */
  private View view7f090235;

  private View view7f09014a;

  private View view7f090294;

  private View view7f090295;

  private View view7f0900ef;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches from the decor view, so setContentView must already have run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // A missing id or wrong view type throws at bind time, with the field and method named in the
    // message, instead of failing later on a click.
    view = Utils.findRequiredView(source, R.id.statsProfileView, "field 'statsProfileView' and method 'onImageProfileClicked'");
    target.statsProfileView = Utils.castView(view, R.id.statsProfileView, "field 'statsProfileView'", StatsProfileView.class);
    view7f090235 = view;
    // The debouncing listener drops a rapid repeat tap, so one double tap does not run a handler
    // such as onExitClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageProfileClicked();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tasksPlanned = Utils.findRequiredViewAsType(source, R.id.tasksPlanned, "field 'tasksPlanned'", TextView.class);
    target.tasksDoneValue = Utils.findRequiredViewAsType(source, R.id.tasksDoneValue, "field 'tasksDoneValue'", TextView.class);
    target.tasksOnTimeValue = Utils.findRequiredViewAsType(source, R.id.tasksOnTimeValue, "field 'tasksOnTimeValue'", TextView.class);
    target.alertsTodayValue = Utils.findRequiredViewAsType(source, R.id.alertsTodayValue, "field 'alertsTodayValue'", TextView.class);
    target.draftsCount = Utils.findRequiredViewAsType(source, R.id.drafts, "field 'draftsCount'", TextView.class);
    target.formsSentCount = Utils.findRequiredViewAsType(source, R.id.sent, "field 'formsSentCount'", TextView.class);
    target.formLogCount = Utils.findRequiredViewAsType(source, R.id.logCount, "field 'formLogCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutLog, "field 'linearLayoutLog' and method 'onFormLogCountClick'");
    target.linearLayoutLog = Utils.castView(view, R.id.linearLayoutLog, "field 'linearLayoutLog'", LinearLayout.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormLogCountClick();
      }
    });
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'textViewUpdate' and method 'onUpdateAppClick'");
    target.textViewUpdate = Utils.castView(view, R.id.update, "field 'textViewUpdate'", TextView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateChecklist, "field 'textViewUpdateChecklist' and method 'onUpdateChecklistClick'");
    target.textViewUpdateChecklist = Utils.castView(view, R.id.updateChecklist, "field 'textViewUpdateChecklist'", TextView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateChecklistClick();
      }
    });
    target.tasksContainer = Utils.findRequiredView(source, R.id.tasksContainer, "field 'tasksContainer'");
    target.alertsContainer = Utils.findRequiredView(source, R.id.alertsContainer, "field 'alertsContainer'");
    target.formsContainer = Utils.findRequiredView(source, R.id.formsContainer, "field 'formsContainer'");
    // The exit button has no activity field; only this binding keeps a reference, so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClicked'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // The first call nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingToolbar = null;
    target.statsProfileView = null;
    target.username = null;
    target.tasksPlanned = null;
    target.tasksDoneValue = null;
    target.tasksOnTimeValue = null;
    target.alertsTodayValue = null;
    target.draftsCount = null;
    target.formsSentCount = null;
    target.formLogCount = null;
    target.linearLayoutLog = null;
    target.appVersion = null;
    target.textViewUpdate = null;
    target.textViewUpdateChecklist = null;
    target.tasksContainer = null;
    target.alertsContainer = null;
    target.formsContainer = null;

    // Listeners are removed before the references are dropped, so later clicks can no longer reach
    // the unbound activity.
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
