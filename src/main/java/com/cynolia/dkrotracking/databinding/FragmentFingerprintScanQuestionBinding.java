/*
 * Inflates the fingerprint scan question layout and binds its fingerImage ImageView and
 * scanQuality TextView. It uses the same ids, field types and root type as
 * DialogFingerprintQuestionBinding but inflates a different layout resource. bind checks the two
 * ids in order and throws a NullPointerException naming the first one absent.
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

public final class FragmentFingerprintScanQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final TextView scanQuality;

  private FragmentFingerprintScanQuestionBinding(@NonNull LinearLayout rootView,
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
  public static FragmentFingerprintScanQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintScanQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the view below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fingerprint_scan_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintScanQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fingerImage;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      // Only reached after fingerImage was found, so a failure here reports the scanQuality id.
      id = R.id.scanQuality;
      TextView scanQuality = rootView.findViewById(id);
      if (scanQuality == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentFingerprintScanQuestionBinding((LinearLayout) rootView, fingerImage,
          scanQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
