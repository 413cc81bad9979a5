/*
 * Connects the time label, avatar and message text of a chat bubble to a
 * ChatMessagesAdapter.ChatMessageViewHolder, and clears them again in unbind. Each lookup throws
 * if the inflated bubble lacks the id or the view has another class.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMessagesAdapter$ChatMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessagesAdapter.ChatMessageViewHolder target;

  @UiThread
  public ChatMessagesAdapter$ChatMessageViewHolder_ViewBinding(
      ChatMessagesAdapter.ChatMessageViewHolder target, View source) {
    this.target = target;

    target.messageUserTime = Utils.findRequiredViewAsType(source, R.id.messageUserTime, "field 'messageUserTime'", AppCompatTextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    // The layout id is message, while the holder field is named messageView.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessagesAdapter.ChatMessageViewHolder target = this.target;
    // Guards against unbinding twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageUserTime = null;
    target.userImage = null;
    target.messageView = null;
  }
}
