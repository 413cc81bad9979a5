/*
 * ButterKnife binding for HomeActivity. It looks up the pager, tab layout, toolbar and profile
 * image by id in the source view (the window's decor view by default) and assigns them to the
 * activity fields. A debounced click on the profile image calls onClickUserImage. unbind clears
 * those fields and the click listener, and a second unbind throws.
 */
package com.cynolia.dkrotracking.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View userImageClickable;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonScrollableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click binding; a missing view fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onClickUserImage'");
    target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", CircleImageView.class);
    userImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserImage();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // The target is nulled first, so a repeated unbind is detected by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.userImage = null;

    userImageClickable.setOnClickListener(null);
    userImageClickable = null;
  }
}
