/*
 * Typed handle on the form screen's layout: a RelativeLayout root that is also exposed as
 * activityForm, a control-button row with next and previous buttons, and a NonScrollableViewPager.
 * inflate creates the tree detached, optionally adds it to a parent, and hands it to bind. bind
 * checks the four children by ID and throws, naming the first one missing.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;

public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityForm;

  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final NonScrollableViewPager viewpager;

  private ActivityFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityForm, @NonNull LinearLayout controlButtons,
      @NonNull Button nextButton, @NonNull Button previousButton,
      @NonNull NonScrollableViewPager viewpager) {
    this.rootView = rootView;
    this.activityForm = activityForm;
    this.controlButtons = controlButtons;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView. When a parent is given, its
   * layout parameters still shape the root even though the inflater does not attach it.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path can name the ID that broke out of the block.
    int id;
    missingId: {
      // The root is cast up front without any lookup, so a layout whose top element is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout activityForm = (RelativeLayout) rootView;

      id = R.id.controlButtons;
      LinearLayout controlButtons = rootView.findViewById(R.id.controlButtons);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = rootView.findViewById(R.id.previousButton);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NonScrollableViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only if controlButtons, nextButton, previousButton and viewpager were all found.
      return new ActivityFormBinding((RelativeLayout) rootView, activityForm, controlButtons,
          nextButton, previousButton, viewpager);
    }
    // Example: a layout lacking previousButton leaves id at R.id.previousButton, which becomes the
    // resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
