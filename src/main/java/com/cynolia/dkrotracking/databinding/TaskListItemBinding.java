/*
 * Binds task_list_item, a CardView root with twelve required descendants: layouts for complete,
 * forms and route buttons and for content, text views for description and two times, a status
 * image, and two plain views. inflate produces the tree and passes its root to bind, which looks
 * up all twelve by ID in a fixed order. Only a layout with every one of them yields a binding; the
 * first absent ID ends the search and is named in a thrown exception.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout completeButton;

  @NonNull
  public final TextView completedAt;

  @NonNull
  public final TextView completionExpectedAt;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout formsButton;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout optionsButtons;

  @NonNull
  public final LinearLayout routeButton;

  @NonNull
  public final ImageView statusImage;

  /**
   * Typed as plain View, so any view class with this ID is accepted; callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View tag;

  /**
   * Also typed as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View timeDivider;

  private TaskListItemBinding(@NonNull CardView rootView, @NonNull LinearLayout completeButton,
      @NonNull TextView completedAt, @NonNull TextView completionExpectedAt,
      @NonNull LinearLayout content, @NonNull TextView description, @NonNull LinearLayout formsButton,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout optionsButtons,
      @NonNull LinearLayout routeButton, @NonNull ImageView statusImage, @NonNull View tag,
      @NonNull View timeDivider) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.completedAt = completedAt;
    this.completionExpectedAt = completionExpectedAt;
    this.content = content;
    this.description = description;
    this.formsButton = formsButton;
    this.mainLayout = mainLayout;
    this.optionsButtons = optionsButtons;
    this.routeButton = routeButton;
    this.statusImage = statusImage;
    this.tag = tag;
    this.timeDivider = timeDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the CardView item itself; parent only supplies
    // layout params until addView runs, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so with several views missing only
      // the earliest is reported.
      id = R.id.completeButton;
      LinearLayout completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completedAt;
      TextView completedAt = rootView.findViewById(id);
      if (completedAt == null) {
        break missingId;
      }

      id = R.id.completionExpectedAt;
      TextView completionExpectedAt = rootView.findViewById(id);
      if (completionExpectedAt == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.formsButton;
      LinearLayout formsButton = rootView.findViewById(id);
      if (formsButton == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // The generic lookup casts to RelativeLayout here, so a view with this ID of another class
      // throws ClassCastException rather than being reported as missing.
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.optionsButtons;
      LinearLayout optionsButtons = rootView.findViewById(id);
      if (optionsButtons == null) {
        break missingId;
      }

      id = R.id.routeButton;
      LinearLayout routeButton = rootView.findViewById(id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tag;
      // Assigned to View, so no type mismatch is possible for this ID; only absence fails.
      View tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = rootView.findViewById(id);
      if (timeDivider == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must also be a CardView or this cast throws
      // ClassCastException.
      return new TaskListItemBinding((CardView) rootView, completeButton, completedAt,
          completionExpectedAt, content, description, formsButton, mainLayout, optionsButtons,
          routeButton, statusImage, tag, timeDivider);
    }
    // id holds the failing lookup: if the first six views are found but mainLayout is not, the
    // message names mainLayout and the five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
