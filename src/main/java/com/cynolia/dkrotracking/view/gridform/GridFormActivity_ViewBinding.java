/*
 * Wires GridFormActivity's recycler, total score view and finishForm button. The one-argument
 * constructor looks up the views in the window's decor view. Clicks on the button reach
 * onFinishFormClicked through a debouncing listener, and the button is kept in a field so unbind
 * can remove that listener. unbind nulls the activity's fields and throws if it is called twice.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class GridFormActivity_ViewBinding implements Unbinder {
  private GridFormActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view7f090104;

  public GridFormActivity_ViewBinding(GridFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridFormActivity_ViewBinding(final GridFormActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.gridform, "field 'recycler'", RecyclerView.class);
    target.totalScoreView = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScoreView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishForm, "method 'onFinishFormClicked'");
    view7f090104 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not finish the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishFormClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GridFormActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.totalScoreView = null;

    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
