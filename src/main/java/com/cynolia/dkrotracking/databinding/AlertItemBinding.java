/*
 * Gives typed access to the alert_item layout, whose root is a CardView holding a CircleImageView
 * and three TextViews. bind treats the root itself as the cardView field, then finds the four
 * children by id. Only when all four are present does it call the private constructor, so none of
 * the fields is null.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AlertItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  private AlertItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView message, @NonNull TextView timestamp, @NonNull CircleImageView userImage,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.message = message;
    this.timestamp = timestamp;
    this.userImage = userImage;
    this.username = username;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root, not parent. attachToParent true
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // at once, whichever ids it holds.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      return new AlertItemBinding((CardView) rootView, cardView, message, timestamp, userImage,
          username);
    }
    // Only the four child ids can reach here; the root needs no id, since it is taken as cardView
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
