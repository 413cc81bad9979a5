/*
 * Binds the QR-code question layout: a camera PreviewView, a button to start scanning, and a
 * ConstraintLayout holding the answer text and an ImageView with the clear id. inflate builds the
 * tree and passes its LinearLayout root to bind. bind resolves each id in order and either returns
 * a binding with all five views set or throws, naming the first missing id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentQrcodeQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.answer is one app-wide id also used by the number question layout. findViewById searches
   * only under the rootView handed to bind, so each binding gets the view from its own layout.
   */
  @NonNull
  public final TextView answer;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageButton qrCodeButton;

  private FragmentQrcodeQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull ConstraintLayout answerContainer, @NonNull PreviewView camera,
      @NonNull ImageView clear, @NonNull ImageButton qrCodeButton) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerContainer = answerContainer;
    this.camera = camera;
    this.clear = clear;
    this.qrCodeButton = qrCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout's root rather than the parent, while still
    // letting a non-null parent set layout parameters.
    View root = inflater.inflate(R.layout.fragment_qrcode_question, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is answer, answerContainer, camera, clear, qrCodeButton. For example, if
    // camera is absent, two lookups have succeeded, clear and qrCodeButton are never searched, and
    // the message names camera.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerContainer;
      ConstraintLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.camera;
      PreviewView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.qrCodeButton;
      ImageButton qrCodeButton = rootView.findViewById(id);
      if (qrCodeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // follows the successful lookups.
      return new FragmentQrcodeQuestionBinding((LinearLayout) rootView, answer, answerContainer,
          camera, clear, qrCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
