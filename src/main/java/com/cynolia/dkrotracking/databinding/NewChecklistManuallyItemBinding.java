/*
 * Exposes the single TextView of the new_checklist_manually_item layout through a final field next
 * to its LinearLayout root. inflate creates the layout, attaches it only when asked, and passes
 * the root to bind. bind looks the TextView up by id and fails with a NullPointerException naming
 * that id if it is absent.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class NewChecklistManuallyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItens;

  private NewChecklistManuallyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItens) {
    this.rootView = rootView;
    this.textViewItens = textViewItens;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChecklistManuallyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChecklistManuallyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_checklist_manually_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChecklistManuallyItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      // id is assigned inside the call, before the lookup runs, so the error path below has a
      // defined id whether or not the view is found.
      TextView textViewItens = rootView.findViewById(id = R.id.textViewItens);
      if (textViewItens == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a top view of another type throws ClassCastException
      // here.
      return new NewChecklistManuallyItemBinding((LinearLayout) rootView, textViewItens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
