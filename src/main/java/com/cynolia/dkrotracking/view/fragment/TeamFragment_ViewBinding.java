/*
 * Looks up the team list, the empty-state layout and its text by id in the inflated layout and
 * stores them in TeamFragment's fields; unbind sets them back to null.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its id is missing or the
    // view has the wrong type.
    target.teamList = Utils.findRequiredViewAsType(source, R.id.teamList, "field 'teamList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyViewLayout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamList = null;
    target.emptyLayout = null;
    target.emptyText = null;
  }
}
