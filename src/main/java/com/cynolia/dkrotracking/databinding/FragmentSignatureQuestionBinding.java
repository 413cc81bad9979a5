/*
 * Binds the signature question layout, exposing a clear button and a SignatureView under a
 * LinearLayout root. It uses the same two ids as the free-hand drawing binding but inflates its
 * own layout. Both inflate overloads funnel into bind. bind checks the ids in order and throws,
 * naming the first missing one, so a returned binding always carries both views.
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

public final class FragmentSignatureQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final SignatureView signatureView;

  private FragmentSignatureQuestionBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSignatureQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root, not the parent, for bind to search and
    // cast. A non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_signature_question, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If signatureView is missing but clearButton is present, the block is left after the second
    // lookup with id set to R.id.signatureView, and that name is reported.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSignatureQuestionBinding((LinearLayout) rootView, clearButton,
          signatureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
