/*
 * Binds the tasksList RecyclerView from the inflated layout into TasksFragment and clears it again
 * in unbind, which throws if called a second time.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class TasksFragment_ViewBinding implements Unbinder {
  private TasksFragment target;

  public TasksFragment_ViewBinding(TasksFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent from the
    // layout.
    target.tasksList = Utils.findRequiredViewAsType(source, R.id.tasksList, "field 'tasksList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksList = null;
  }
}
