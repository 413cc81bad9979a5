/*
 * Binds one log_form_item row: a LinearLayout root containing the form's name text and an
 * ImageView used as a resend button. Callers get an instance from inflate, which inflates and then
 * calls bind, or from bind on an existing row view. bind looks up formName before resendButton and
 * throws a NullPointerException with the resource name of whichever is missing first. If both are
 * absent, only formName is reported.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class LogFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formName;

  @NonNull
  public final ImageView resendButton;

  private LogFormItemBinding(@NonNull LinearLayout rootView, @NonNull TextView formName,
      @NonNull ImageView resendButton) {
    this.rootView = rootView;
    this.formName = formName;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params but nothing is attached here. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.log_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogFormItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.formName;
      TextView formName = rootView.findViewById(id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.resendButton;
      ImageView resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      return new LogFormItemBinding((LinearLayout) rootView, formName, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
