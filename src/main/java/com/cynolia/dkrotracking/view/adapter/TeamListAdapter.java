/*
 * Lists team members, each row showing a name, a profile picture bordered in a status colour, the
 * last chat message and its time, and an unread badge. Tapping a row opens a chat with that
 * person. Chat data is read from the ChatManager singleton only at bind time, so a row shows the
 * chat state from when it was last bound. A row changes only after setItems or another notify call
 * rebinds it.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.model.Person;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.view.activity.ChatActivity;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamItemViewHolder> {

    /**
     * Stored by reference from setItems, so the caller's later edits to that list show up on the
     * next bind.
     */
    private List<Person> persons = new ArrayList<>();


    @NonNull
    @Override
    public TeamItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_list_item, parent, false);
        return new TeamItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamItemViewHolder holder, int position) {
        holder.bind(persons.get(position));
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setItems(List<Person> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }

    static class TeamItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.userImage)
        CircleImageView userImage;
        @BindView(R.id.lastMessage)
        TextView lastMessage;
        @BindView(R.id.lastMessageTime)
        TextView lastMessageTime;
        @BindView(R.id.unreadCountLayout)
        LinearLayout unreadCountLayout;
        @BindView(R.id.unreadCount)
        TextView unreadCountText;
        @BindView(R.id.cardView)
        CardView cardView;


        public TeamItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Person person) {
            ChatManager chatManager = ChatManager.getInstance();
            name.setText(person.getDisplayName());
            // Picasso loads the picture asynchronously and shows user_no_photo if the load fails.
            Picasso.with(itemView.getContext()).load(ImageHelper.getProfileUrlForId(person.getUserId()))
                    .error(R.drawable.user_no_photo)
                    .into(userImage);
            // Color.parseColor throws IllegalArgumentException when the string is not a colour it
            // recognises, such as "#RRGGBB".
            userImage.setBorderColor(Color.parseColor(person.getStatusHexColor()));

            MessageUI lastMessageItem = null;
            // A person with no chat room leaves lastMessageItem null, and a room may also return a
            // null last message.
            if (chatManager.getChatRoom(person.getUserId()) != null) {
                lastMessageItem = chatManager.getChatRoom(person.getUserId()).getLastMessage();
            }

            if (lastMessageItem != null) {
                lastMessage.setText(lastMessageItem.getText());
                lastMessageTime.setText(DateHelper.formatAsHour(lastMessageItem.getSendDate()));
            } else {
                // The texts are cleared explicitly so a recycled row does not keep the previous
                // person's message.
                lastMessage.setText(null);
                lastMessageTime.setText(null);
            }

            long mUnreadCount = chatManager.getUnreadCountFromChatRoom(person.getUserId());
            // The badge shows only for a positive count: 3 shows "3", and 0 hides the badge.
            if (mUnreadCount > 0) {
                unreadCountLayout.setVisibility(View.VISIBLE);
                unreadCountText.setText(String.valueOf(mUnreadCount));
            } else {
                unreadCountLayout.setVisibility(View.GONE);
            }

            // The listener captures this bind's person and is replaced on every bind.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(ChatActivity.newIntent(view.getContext(), person));
                }
            });

        }
    }
}
