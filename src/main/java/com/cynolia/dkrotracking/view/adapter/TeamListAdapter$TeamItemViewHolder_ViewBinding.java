/*
 * Connects each view field of a team row holder to the view with the matching id in the row, and
 * nulls the fields again on unbind. Lookups throw when a required view is missing or has the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamListAdapter$TeamItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is nulled by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private TeamListAdapter.TeamItemViewHolder target;

  @UiThread
  public TeamListAdapter$TeamItemViewHolder_ViewBinding(TeamListAdapter.TeamItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. The quoted text names the field in the error
    // raised when the id is absent.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.lastMessage, "field 'lastMessage'", TextView.class);
    target.lastMessageTime = Utils.findRequiredViewAsType(source, R.id.lastMessageTime, "field 'lastMessageTime'", TextView.class);
    target.unreadCountLayout = Utils.findRequiredViewAsType(source, R.id.unreadCountLayout, "field 'unreadCountLayout'", LinearLayout.class);
    // The view with id unreadCount goes into the field named unreadCountText.
    target.unreadCountText = Utils.findRequiredViewAsType(source, R.id.unreadCount, "field 'unreadCountText'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields so a second call fails fast.
    TeamListAdapter.TeamItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.userImage = null;
    target.lastMessage = null;
    target.lastMessageTime = null;
    target.unreadCountLayout = null;
    target.unreadCountText = null;
    target.cardView = null;
  }
}
