/*
 * Inflates the fingerprint question dialog layout and binds its fingerImage ImageView and
 * scanQuality TextView. bind checks fingerImage first, then scanQuality, and stops at the first id
 * for which findViewById returns null; findViewById searches the root and its descendants.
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

public final class DialogFingerprintQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final TextView scanQuality;

  private DialogFingerprintQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fingerImage, @NonNull TextView scanQuality) {
    this.rootView = rootView;
    this.fingerImage = fingerImage;
    this.scanQuality = scanQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the view below and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fingerprint_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fingerImage;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      id = R.id.scanQuality;
      TextView scanQuality = rootView.findViewById(id);
      if (scanQuality == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new DialogFingerprintQuestionBinding((LinearLayout) rootView, fingerImage,
          scanQuality);
    }
    // getResourceName turns the held id into its resource name, so the exception names the view,
    // for example the scanQuality id when only fingerImage was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
