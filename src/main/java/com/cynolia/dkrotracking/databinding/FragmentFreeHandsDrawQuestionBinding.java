/*
 * Binds the free-hand drawing layout, giving typed access to its clear button and SignatureView
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind checks
 * the two ids in turn and throws, naming the first one absent, so a returned binding never holds a
 * null view.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.SignatureView;

public final class FragmentFreeHandsDrawQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final SignatureView signatureView;

  private FragmentFreeHandsDrawQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearButton, @NonNull SignatureView signatureView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeHandsDrawQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeHandsDrawQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value, while a non-null parent
    // still provides layout parameters. Attaching happens only below, after inflation.
    View root = inflater.inflate(R.layout.fragment_free_hands_draw_question, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeHandsDrawQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If clearButton is missing, the search stops there, signatureView is never looked up, and
    // only clearButton is reported.
    missingId: {
      id = R.id.clearButton;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignatureView signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFreeHandsDrawQuestionBinding((LinearLayout) rootView, clearButton,
          signatureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
