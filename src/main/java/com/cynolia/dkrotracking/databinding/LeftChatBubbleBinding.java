/*
 * Holds the views of one left_chat_bubble layout: a LinearLayout root with two AppCompatTextView
 * children, for the message and its time, and a CircleImageView for the user's picture. inflate
 * creates the layout and hands its root to bind, and bind may also take a root that was inflated
 * elsewhere. Lookups run in the order message, messageUserTime, userImage. The first missing one
 * ends bind with a NullPointerException carrying its resource name, so a built instance always has
 * all three views.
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

public final class LeftChatBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView messageUserTime;

  @NonNull
  public final CircleImageView userImage;

  private LeftChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView message,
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
  public static LeftChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it on the next line when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.left_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftChatBubbleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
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

      // The cast requires the layout's top view to be a LinearLayout. Any other type fails with a
      // ClassCastException rather than the missing-view error.
      return new LeftChatBubbleBinding((LinearLayout) rootView, message, messageUserTime,
          userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
