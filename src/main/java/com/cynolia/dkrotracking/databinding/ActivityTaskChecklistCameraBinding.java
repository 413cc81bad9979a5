/*
 * Resolves five views of the activity_task_checklist_camera layout beneath a LinearLayout root: a
 * CameraX PreviewView, a ConstraintLayout, a FloatingActionButton, an appcompat Toolbar and a
 * TextView. inflate produces the tree, and bind looks up each view by id in a fixed order. The
 * private constructor runs only when every lookup succeeds. A failed lookup ends in a
 * NullPointerException that carries the full resource name of the absent id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTaskChecklistCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final ConstraintLayout checkListContainer;

  @NonNull
  public final FloatingActionButton fabOpenManually;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView value;

  /**
   * Private, so each public field of an instance has passed bind's null check.
   */
  private ActivityTaskChecklistCameraBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewView camera, @NonNull ConstraintLayout checkListContainer,
      @NonNull FloatingActionButton fabOpenManually, @NonNull Toolbar toolbar,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.camera = camera;
    this.checkListContainer = checkListContainer;
    this.fabOpenManually = fabOpenManually;
    this.toolbar = toolbar;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskChecklistCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskChecklistCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root, not parent. When parent
    // is given, it only supplies layout params until addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_task_checklist_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskChecklistCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.camera;
      PreviewView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.checkListContainer;
      ConstraintLayout checkListContainer = rootView.findViewById(id);
      if (checkListContainer == null) {
        break missingId;
      }

      id = R.id.fabOpenManually;
      FloatingActionButton fabOpenManually = rootView.findViewById(id);
      if (fabOpenManually == null) {
        break missingId;
      }

      // toolbar is typed as the androidx.appcompat Toolbar, so the view at this id must be that
      // class or a subclass; otherwise the implicit cast from findViewById throws
      // ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ActivityTaskChecklistCameraBinding((LinearLayout) rootView, camera,
          checkListContainer, fabOpenManually, toolbar, value);
    }
    // With camera present but checkListContainer absent, id is R.id.checkListContainer and the
    // three later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
