/*
 * Inflates or wraps the forms layout and exposes its camera preview, empty-state text, QR-code
 * button, list and pull-to-refresh views as typed fields. Both inflate overloads end in bind. bind
 * looks up each required view by id under the root and either returns a binding with every field
 * filled or throws, naming the first id it could not find. The one-argument inflate passes a null
 * parent and does not attach, so the caller must place the returned root itself.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFormsNewBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the root to that class;
   * getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fabReadQRCode;

  @NonNull
  public final RecyclerView forms;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentFormsNewBinding(@NonNull LinearLayout rootView, @NonNull PreviewView camera,
      @NonNull TextView emptyText, @NonNull FloatingActionButton fabReadQRCode,
      @NonNull RecyclerView forms, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.camera = camera;
    this.emptyText = emptyText;
    this.fabReadQRCode = fabReadQRCode;
    this.forms = forms;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters. It
    // also returns the layout's own root rather than the parent, which is the view bind has to
    // search and cast.
    View root = inflater.inflate(R.layout.fragment_forms_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order and the first null ends the search. For example, if
    // camera is found but empty_text is not, id still holds R.id.empty_text, the last three
    // lookups never run, and the message names empty_text.
    missingId: {
      id = R.id.camera;
      PreviewView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fabReadQRCode;
      FloatingActionButton fabReadQRCode = rootView.findViewById(id);
      if (fabReadQRCode == null) {
        break missingId;
      }

      id = R.id.forms;
      RecyclerView forms = rootView.findViewById(id);
      if (forms == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentFormsNewBinding((LinearLayout) rootView, camera, emptyText,
          fabReadQRCode, forms, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
