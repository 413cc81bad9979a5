/*
 * Binds the home screen layout to typed fields: the LinearLayout root, also exposed as
 * activityHome, plus a TabLayout, a toolbar, a circular user image and a NonScrollableViewPager.
 * The inflate overloads create the tree and defer to bind. bind resolves the four children in
 * order and stops at the first one missing, throwing with that ID's resource name.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityHome;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final NonScrollableViewPager viewPager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityHome,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull CircleImageView userImage,
      @NonNull NonScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.activityHome = activityHome;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent, so the root's layout attributes from XML have no container to apply
   * to.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root, which is then added to the
   * parent by hand; passing true with a null parent throws.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityHome is the root itself, not a lookup result, so a root that is not a LinearLayout
      // fails this cast before any child is checked.
      LinearLayout activityHome = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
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

      // Example: a layout without viewPager passes the first three checks and breaks here with id
      // equal to R.id.viewPager, and the exception then names that entry.
      id = R.id.viewPager;
      NonScrollableViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, activityHome, tabLayout, toolbar,
          userImage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
