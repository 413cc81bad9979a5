/*
 * Binds the three view fields of a sent-form row holder to views looked up by id in the row, and
 * clears them on unbind. The constructor must run before the holder's fields are used, and unbind
 * may run only once.
 */
package com.cynolia.dkrotracking.view.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

public class FormsSentAdapter$FormSentViewHolder_ViewBinding implements Unbinder {
  private FormsSentAdapter.FormSentViewHolder target;

  @UiThread
  public FormsSentAdapter$FormSentViewHolder_ViewBinding(FormsSentAdapter.FormSentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, naming
    // the quoted field in the message.
    target.formName = Utils.findRequiredViewAsType(source, R.id.formName, "field 'formName'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", ImageView.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.openButton, "field 'openButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsSentAdapter.FormSentViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formName = null;
    target.shareButton = null;
    target.openButton = null;
  }
}
