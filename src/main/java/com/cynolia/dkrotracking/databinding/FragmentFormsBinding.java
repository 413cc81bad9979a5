/*
 * Inflates the forms layout and binds six children: the camera TextureView, the empty_text,
 * loadingText and tryAgainText TextViews, the fabReadQRCode FloatingActionButton and the forms
 * RecyclerView. bind resolves them in a fixed order inside a labelled block and builds the binding
 * only once all six are found. Otherwise it throws a NullPointerException naming the first id that
 * came back null.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureView camera;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fabReadQRCode;

  @NonNull
  public final RecyclerView forms;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tryAgainText;

  private FragmentFormsBinding(@NonNull LinearLayout rootView, @NonNull TextureView camera,
      @NonNull TextView emptyText, @NonNull FloatingActionButton fabReadQRCode,
      @NonNull RecyclerView forms, @NonNull TextView loadingText, @NonNull TextView tryAgainText) {
    this.rootView = rootView;
    this.camera = camera;
    this.emptyText = emptyText;
    this.fabReadQRCode = fabReadQRCode;
    this.forms = forms;
    this.loadingText = loadingText;
    this.tryAgainText = tryAgainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the view below and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookup order decides which id is reported: if both forms and tryAgainText are missing, the
    // break after forms fires first and only the forms id appears in the message.
    missingId: {
      id = R.id.camera;
      TextureView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      // The field is emptyText but the id is R.id.empty_text, the same id name
      // DialogPhotoQuestionBinding looks up.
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

      id = R.id.loadingText;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tryAgainText;
      TextView tryAgainText = rootView.findViewById(id);
      if (tryAgainText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException even
      // after all six children were found.
      return new FragmentFormsBinding((LinearLayout) rootView, camera, emptyText, fabReadQRCode,
          forms, loadingText, tryAgainText);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
