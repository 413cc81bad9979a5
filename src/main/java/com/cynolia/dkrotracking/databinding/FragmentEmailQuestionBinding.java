/*
 * Inflates the email question layout and binds its answer EditText and a LinearLayout with the id
 * container. bind finds answer first and container second, and either returns a binding with both
 * or throws a NullPointerException that names the first one missing.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentEmailQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final LinearLayout container;

  private FragmentEmailQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText answer,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.answer = answer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachToParent true adds the view below and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.answer;
      EditText answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so container is a separate LinearLayout
      // from rootView unless the root itself carries this id.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new FragmentEmailQuestionBinding((LinearLayout) rootView, answer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
