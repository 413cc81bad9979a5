/*
 * Renders a chat conversation as bubbles. Messages sent by the logged-in user use the
 * right_chat_bubble layout, and all others use left_chat_bubble. getItemViewType picks the side by
 * comparing the sender id with loggedUserId, and onCreateViewHolder inflates the matching layout.
 * The holder then fills in the text, an optional sender-and-time label and the sender's avatar.
 * The chatUsers map, given once at construction, supplies display names for other senders.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ChatMessageViewHolder> {

    List<MessageUI> messages;
    long loggedUserId;
    /**
     * Maps sender ids to display names; it is read only for messages not sent by the logged-in
     * user.
     */
    Map<Long, String> chatUsers;

    public ChatMessagesAdapter(long loggedUserId, Map<Long, String> chatUsers) {
        this.loggedUserId = loggedUserId;
        this.messages = new ArrayList<>();
        this.chatUsers = chatUsers;
    }

    @NonNull
    @Override
    public ChatMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any other view type, in practice RIGHT_BUBBLE, gets the right-hand layout.
        if (viewType == ChatViewType.LEFT_BUBBLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_chat_bubble, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_chat_bubble, parent, false);
        }

        return new ChatMessageViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Sender id equal to the logged-in id means an own message, shown on the right.
        if (messages.get(position).getUserFrom() == loggedUserId) {
            return ChatViewType.RIGHT_BUBBLE;
        }

        return ChatViewType.LEFT_BUBBLE;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatMessageViewHolder holder, int position) {
        holder.bind(messages.get(position), loggedUserId, chatUsers);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Copies the given messages into the adapter's own list. Later changes to the caller's list
     * therefore do not reach the rows until this is called again.
     */
    public void setMessages(List<MessageUI> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.messageUserTime)
        AppCompatTextView messageUserTime;

        @BindView(R.id.userImage)
        CircleImageView userImage;

        @BindView(R.id.message)
        AppCompatTextView messageView;

        public ChatMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MessageUI message, long loggedUserId, Map<Long, String> chatUsers) {
            messageView.setText(message.getText());
            // The link colour is set before Linkify turns web, email, phone and map matches in the
            // text into clickable spans.
            messageView.setLinkTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.black));
            Linkify.addLinks(messageView, Linkify.ALL);
            long userId = message.getUserFrom();

            String user;
            // Other senders get their name and a comma before the time; for example, name X gives
            // the prefix "X, ". The logged-in user's own messages show the time alone.
            if (userId != loggedUserId) {
                user = chatUsers.get(userId) + ", ";
            } else {
                user = "";
            }

            // shouldPrintDate decides per message whether the label appears at all. When it does
            // not, GONE also removes the label's space from the bubble.
            if (message.shouldPrintDate()) {
                messageUserTime.setVisibility(View.VISIBLE);

                Calendar nowCalendar = Calendar.getInstance();
                Calendar messageCalendar = Calendar.getInstance();
                messageCalendar.setTime(message.getSendDate());

                // Same year and same day-of-year as the device clock means the message is from
                // today, so only the hour is shown; otherwise date and time are shown. Both fields
                // are compared because day-of-year alone repeats every year.
                if (nowCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)
                        && nowCalendar.get(Calendar.DAY_OF_YEAR) == messageCalendar.get(Calendar.DAY_OF_YEAR)) {
                    messageUserTime.setText(user + DateHelper.formatAsHour(message.getSendDate()));
                } else {
                    messageUserTime.setText(user + DateHelper.formatAsDateTime(message.getSendDate()));
                }
            } else {
                messageUserTime.setVisibility(View.GONE);
            }

            // The avatar is loaded only when the inflated bubble layout shows it, so a layout that
            // hides the avatar also skips the image load.
            if (userImage.getVisibility() == View.VISIBLE) {
                Picasso.with(itemView.getContext())
                        .load(ImageHelper.getProfileUrlForId(userId))
                        .error(R.drawable.user_no_photo)
                        .into(userImage);
            }
        }

    }

    /**
     * Plain int constants, returned by getItemViewType and checked in onCreateViewHolder.
     */
    @interface ChatViewType {
        int LEFT_BUBBLE = 0;
        int RIGHT_BUBBLE = 1;
    }

}
