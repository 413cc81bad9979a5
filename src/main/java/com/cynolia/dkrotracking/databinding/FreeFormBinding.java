/*
 * Gives typed, final references to the three views of the free_form layout: the title text, the
 * question RecyclerView and the score text, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks the children up by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its resource. An instance is built only when all three were
 * found, so its public fields are never null.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FreeFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formtitle;

  @NonNull
  public final RecyclerView rowQuestions;

  @NonNull
  public final TextView sectionScore;

  private FreeFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView formtitle,
      @NonNull RecyclerView rowQuestions, @NonNull TextView sectionScore) {
    this.rootView = rootView;
    this.formtitle = formtitle;
    this.rowQuestions = rowQuestions;
    this.sectionScore = sectionScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps the
    // root unattached. Attaching is done just below, so attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.free_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeFormBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.formtitle;
      TextView formtitle = rootView.findViewById(id);
      if (formtitle == null) {
        break missingId;
      }

      id = R.id.rowQuestions;
      RecyclerView rowQuestions = rootView.findViewById(id);
      if (rowQuestions == null) {
        break missingId;
      }

      id = R.id.sectionScore;
      TextView sectionScore = rootView.findViewById(id);
      if (sectionScore == null) {
        break missingId;
      }

      return new FreeFormBinding((ConstraintLayout) rootView, formtitle, rowQuestions,
          sectionScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
