/*
 * Binds team_list_item, a CardView root showing a name, user image, last message with its time,
 * and an unread counter inside its own layout. inflate creates the tree and passes it to bind,
 * which resolves the six descendants by ID in order. The cardView field is the root itself rather
 * than a looked-up child, so it and getRoot return the same object.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root view in bind, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView lastMessageTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final LinearLayout unreadCountLayout;

  @NonNull
  public final CircleImageView userImage;

  private TeamListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView lastMessage, @NonNull TextView lastMessageTime, @NonNull TextView name,
      @NonNull TextView unreadCount, @NonNull LinearLayout unreadCountLayout,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lastMessage = lastMessage;
    this.lastMessageTime = lastMessageTime;
    this.name = name;
    this.unreadCount = unreadCount;
    this.unreadCountLayout = unreadCountLayout;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the CardView item; the manual addView below
    // attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws ClassCastException here
      // and no child is ever searched for.
      CardView cardView = (CardView) rootView;

      id = R.id.lastMessage;
      TextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageTime;
      TextView lastMessageTime = rootView.findViewById(id);
      if (lastMessageTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.unreadCountLayout;
      // unreadCountLayout and unreadCount are separate required views; the layout containing the
      // counter must be present even when no count is shown.
      LinearLayout unreadCountLayout = rootView.findViewById(id);
      if (unreadCountLayout == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as cardView, both referring to the same
      // CardView.
      return new TeamListItemBinding((CardView) rootView, cardView, lastMessage, lastMessageTime,
          name, unreadCount, unreadCountLayout, userImage);
    }
    // id names the first failing lookup; with lastMessage and lastMessageTime found but name
    // missing, the message names name and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
