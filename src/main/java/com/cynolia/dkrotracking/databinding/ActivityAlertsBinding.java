/*
 * Binds the alerts screen layout to typed fields. inflate builds the view tree, and bind walks it,
 * looking up each required child by ID and failing fast if one is absent. The root itself doubles
 * as activityAlerts, so the layout's top element must be a LinearLayout. Callers use the returned
 * object's public fields instead of calling findViewById themselves.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAlerts;

  @NonNull
  public final RecyclerView alerts;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final Button loadMore;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tasksLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAlerts, @NonNull RecyclerView alerts,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyViewLayout,
      @NonNull Button loadMore, @NonNull NestedScrollView scrollView, @NonNull TextView tasksLabel,
      @NonNull Toolbar toolbar, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.activityAlerts = activityAlerts;
    this.alerts = alerts;
    this.emptyText = emptyText;
    this.emptyViewLayout = emptyViewLayout;
    this.loadMore = loadMore;
    this.scrollView = scrollView;
    this.tasksLabel = tasksLabel;
    this.toolbar = toolbar;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from XML get no container to apply
   * to.
   */
  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated detached and added to parent afterwards only when attachToParent
   * is true, so passing true with a null parent fails at addView. With a non-null parent, the
   * parent still supplies the root's layout parameters even when the root is not attached.
   */
  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    // id records the resource currently being looked up, so when a lookup fails the break leaves
    // the block with id naming the missing view.
    int id;
    missingId: {
      // No lookup happens here; the root view is reused, and a root that is not a LinearLayout
      // throws ClassCastException rather than the NullPointerException below.
      LinearLayout activityAlerts = (LinearLayout) rootView;

      id = R.id.alerts;
      RecyclerView alerts = rootView.findViewById(R.id.alerts);
      if (alerts == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(R.id.emptyText);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = rootView.findViewById(R.id.emptyViewLayout);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.loadMore;
      Button loadMore = rootView.findViewById(R.id.loadMore);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tasksLabel;
      TextView tasksLabel = rootView.findViewById(R.id.tasksLabel);
      if (tasksLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(R.id.userImage);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView is passed twice, once as the private
      // root and once as activityAlerts.
      return new ActivityAlertsBinding((LinearLayout) rootView, activityAlerts, alerts, emptyText,
          emptyViewLayout, loadMore, scrollView, tasksLabel, toolbar, userImage);
    }
    // Only the first missing ID is reported, as its full resource name; for example, a layout
    // without loadMore yields a message ending in the name of R.id.loadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
