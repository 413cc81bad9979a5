/*
 * Holds the task checklist screen's views under a LinearLayout root. These are a CameraX
 * PreviewView, a checklist container, a RecyclerView of options, a QR-code container with a
 * floating action button and an invalid-code alert, and several text labels. inflate creates the
 * layout and passes the root to bind. bind resolves nine ids in sequence and throws on the first
 * absent one, so a constructed instance has every field set.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaskChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final RelativeLayout checkListContainer;

  @NonNull
  public final TextView completion;

  @NonNull
  public final TextView currentCheck;

  @NonNull
  public final FloatingActionButton fabReadQRCode;

  @NonNull
  public final TextView invalidQrCodeAlert;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final TextView verificationsLabel;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentTaskChecklistBinding(@NonNull LinearLayout rootView, @NonNull PreviewView camera,
      @NonNull RelativeLayout checkListContainer, @NonNull TextView completion,
      @NonNull TextView currentCheck, @NonNull FloatingActionButton fabReadQRCode,
      @NonNull TextView invalidQrCodeAlert, @NonNull RecyclerView optionsList,
      @NonNull LinearLayout qrCodeContainer, @NonNull TextView verificationsLabel) {
    this.rootView = rootView;
    this.camera = camera;
    this.checkListContainer = checkListContainer;
    this.completion = completion;
    this.currentCheck = currentCheck;
    this.fabReadQRCode = fabReadQRCode;
    this.invalidQrCodeAlert = invalidQrCodeAlert;
    this.optionsList = optionsList;
    this.qrCodeContainer = qrCodeContainer;
    this.verificationsLabel = verificationsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root can take layout params from it. Attaching is deferred
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChecklistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null result breaks out of this block past the return, with id still holding the failed
    // lookup. For example, if camera and checkListContainer resolve but completion does not, the
    // exception names completion's id, and the later six ids are never checked.
    missingId: {
      id = R.id.camera;
      // The PreviewView is only looked up here, and nothing in this class starts or binds a
      // camera.
      PreviewView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.checkListContainer;
      RelativeLayout checkListContainer = rootView.findViewById(id);
      if (checkListContainer == null) {
        break missingId;
      }

      id = R.id.completion;
      TextView completion = rootView.findViewById(id);
      if (completion == null) {
        break missingId;
      }

      id = R.id.currentCheck;
      TextView currentCheck = rootView.findViewById(id);
      if (currentCheck == null) {
        break missingId;
      }

      id = R.id.fabReadQRCode;
      FloatingActionButton fabReadQRCode = rootView.findViewById(id);
      if (fabReadQRCode == null) {
        break missingId;
      }

      id = R.id.invalidQrCodeAlert;
      TextView invalidQrCodeAlert = rootView.findViewById(id);
      if (invalidQrCodeAlert == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView optionsList = rootView.findViewById(id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      LinearLayout qrCodeContainer = rootView.findViewById(id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.verificationsLabel;
      TextView verificationsLabel = rootView.findViewById(id);
      if (verificationsLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTaskChecklistBinding((LinearLayout) rootView, camera, checkListContainer,
          completion, currentCheck, fabReadQRCode, invalidQrCodeAlert, optionsList, qrCodeContainer,
          verificationsLabel);
    }
    // The resource name is resolved only on the failure path, so a successful bind never pays for
    // the string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
