/*
 * Binds the login screen layout, whose root is a ScrollView containing a RelativeLayout found by
 * the ID activity_login. bind resolves that container, the credentials text, the login button, the
 * data layout and the password and username input fields. It breaks out at the first absent view
 * and throws with that view's resource name. The inflate overloads only build the view tree and
 * pass it to bind.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final TextView credentialsText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginDataLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText username;

  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout activityLogin, @NonNull TextView credentialsText,
      @NonNull Button loginButton, @NonNull LinearLayout loginDataLayout,
      @NonNull TextInputEditText password, @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.credentialsText = credentialsText;
    this.loginButton = loginButton;
    this.loginDataLayout = loginDataLayout;
    this.password = password;
    this.username = username;
  }

  /**
   * Returns the outer ScrollView, not activityLogin; the ScrollView is the view a host must attach
   * for the screen to show.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so bind receives the ScrollView root. When
   * attachToParent is true, the root is added manually, and parent must not be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityLogin is a child found by ID rather than the root itself, so its absence is
      // reported like any other missing view.
      id = R.id.activity_login;
      RelativeLayout activityLogin = rootView.findViewById(R.id.activity_login);
      if (activityLogin == null) {
        break missingId;
      }

      id = R.id.credentialsText;
      TextView credentialsText = rootView.findViewById(R.id.credentialsText);
      if (credentialsText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(R.id.loginButton);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginDataLayout;
      LinearLayout loginDataLayout = rootView.findViewById(R.id.loginDataLayout);
      if (loginDataLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all six lookups succeed; a different root type then
      // throws ClassCastException.
      return new ActivityLoginBinding((ScrollView) rootView, activityLogin, credentialsText,
          loginButton, loginDataLayout, password, username);
    }
    // Only the first failed lookup is reported, following the lookup order that starts at
    // activity_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
