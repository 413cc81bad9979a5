/*
 * Binds the number question layout: an EditText for the answer and a Button under the changeSign
 * id, inside a LinearLayout root. The inflate overloads and bind share one path. bind checks each
 * id in order and throws a NullPointerException carrying the resource name of the first view not
 * found, so callers can use both fields without null checks.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentNumberQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final Button changeSign;

  private FragmentNumberQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText answer,
      @NonNull Button changeSign) {
    this.rootView = rootView;
    this.answer = answer;
    this.changeSign = changeSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the result and lets a non-null parent
    // shape its layout parameters.
    View root = inflater.inflate(R.layout.fragment_number_question, parent, false);
    // A true flag with a null parent would reach addView on null, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if answer exists but changeSign does not, id holds R.id.changeSign when the
    // block is left, and that name appears in the exception message.
    missingId: {
      id = R.id.answer;
      EditText answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.changeSign;
      Button changeSign = rootView.findViewById(id);
      if (changeSign == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a tree with any other root class throws
      // ClassCastException.
      return new FragmentNumberQuestionBinding((LinearLayout) rootView, answer, changeSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
