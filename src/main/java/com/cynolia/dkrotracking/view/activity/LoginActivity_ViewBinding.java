/*
 * Connects a LoginActivity to its layout: the constructor finds the username and password inputs
 * and stores them in the activity's fields. It also wires the login button to loginClicked, and
 * unbind undoes both steps.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090150;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameInput'", TextInputEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInput'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'loginClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInput = null;
    target.passwordInput = null;

    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
