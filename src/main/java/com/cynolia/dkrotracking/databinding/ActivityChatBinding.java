/*
 * Gives the chat screen typed access to its nine child views. bind requires every one of them to
 * be present under the RelativeLayout root and reports the first absent ID by name. The two
 * inflate overloads only create the view tree and delegate to bind. Unlike layouts that alias
 * their root, no field here refers to the root except the private one returned by getRoot.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView calendarImg;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final AppCompatTextView calendarText;

  @NonNull
  public final EditText messageField;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ScrollView sendMessageLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that bind has already checked for null; the root is kept private and exposed only
   * through getRoot.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView calendarImg, @NonNull RelativeLayout calendarLayout,
      @NonNull AppCompatTextView calendarText, @NonNull EditText messageField,
      @NonNull RecyclerView messages, @NonNull Button sendButton, @NonNull LinearLayout sendLayout,
      @NonNull ScrollView sendMessageLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarImg = calendarImg;
    this.calendarLayout = calendarLayout;
    this.calendarText = calendarText;
    this.messageField = messageField;
    this.messages = messages;
    this.sendButton = sendButton;
    this.sendLayout = sendLayout;
    this.sendMessageLayout = sendMessageLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top of the tree, typed as RelativeLayout, which is the view a host attaches to
   * show the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout's own root rather than the
   * parent, and bind receives the right view. Adding to the parent is done here by hand, which
   * means attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried; after a break, it names the view that was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if calendarImg and toolbar are
      // both absent, only calendarImg is reported.
      id = R.id.calendarImg;
      AppCompatImageView calendarImg = rootView.findViewById(R.id.calendarImg);
      if (calendarImg == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      RelativeLayout calendarLayout = rootView.findViewById(R.id.calendarLayout);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarText;
      AppCompatTextView calendarText = rootView.findViewById(R.id.calendarText);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.messageField;
      EditText messageField = rootView.findViewById(R.id.messageField);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = rootView.findViewById(R.id.messages);
      if (messages == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = rootView.findViewById(R.id.sendButton);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = rootView.findViewById(R.id.sendLayout);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendMessageLayout;
      ScrollView sendMessageLayout = rootView.findViewById(R.id.sendMessageLayout);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups pass, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityChatBinding((RelativeLayout) rootView, calendarImg, calendarLayout,
          calendarText, messageField, messages, sendButton, sendLayout, sendMessageLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
