/*
 * Binds the multiple-choice question layout, whose root is a ScrollView holding a LinearLayout
 * container and an AppCompat SearchView. inflate creates the tree and optionally adds it to a
 * parent. bind then resolves both ids and either returns a binding with both views set or throws,
 * naming the missing id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class FragmentMultipleChoiceQuestionBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; getRoot returns this same view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SearchView searchView;

  private FragmentMultipleChoiceQuestionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.container = container;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ScrollView root itself, not the parent, and bind relies on
    // that for its cast.
    View root = inflater.inflate(R.layout.fragment_multiple_choice_question, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is container, then search_view. If both are absent, the message names
    // container only, because the second lookup never runs.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // A root of any class other than ScrollView fails this cast with ClassCastException.
      return new FragmentMultipleChoiceQuestionBinding((ScrollView) rootView, container, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
