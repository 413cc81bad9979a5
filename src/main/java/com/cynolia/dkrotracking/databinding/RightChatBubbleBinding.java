/*
 * Binds the right_chat_bubble layout: a LinearLayout root holding two AppCompatTextView children
 * and a CircleImageView from the hdodenhof library. inflate creates the views and passes the root
 * to bind, which finds message, messageUserTime and userImage by ID in that order. All three must
 * exist for the constructor to run; the first absent one stops the lookups and is named in the
 * thrown exception.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RightChatBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView messageUserTime;

  @NonNull
  public final CircleImageView userImage;

  private RightChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView messageUserTime, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.message = message;
    this.messageUserTime = messageUserTime;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the bubble itself; attaching happens by hand
    // below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.right_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightChatBubbleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its resource name.
    int id;
    missingId: {
      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageUserTime;
      AppCompatTextView messageUserTime = rootView.findViewById(id);
      if (messageUserTime == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all three children were found.
      return new RightChatBubbleBinding((LinearLayout) rootView, message, messageUserTime,
          userImage);
    }
    // If message and messageUserTime are found but userImage is not, id holds R.id.userImage and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
