/*
 * Ties a SingleChoiceQuestionFragment to its layout. The constructor looks up the required radio
 * group and search view and sends clicks on the clear button to onClearClicked. unbind nulls those
 * fields, detaches the listener and then lets the base binding release the inherited views.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class SingleChoiceQuestionFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private SingleChoiceQuestionFragment target;

  private View view7f090095;

  @UiThread
  public SingleChoiceQuestionFragment_ViewBinding(SingleChoiceQuestionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both lookups throw at bind time if the layout lacks the view or the view has another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClearClicked'");
    view7f090095 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so clearCheck is not
    // run again by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceQuestionFragment target = this.target;
    // Unbinding twice throws instead of clearing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.searchView = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;

    super.unbind();
  }
}
