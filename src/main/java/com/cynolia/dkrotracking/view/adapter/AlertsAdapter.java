/*
 * Shows alerts in a RecyclerView, one alert_item row per AlertUiModel. Callers either replace the
 * whole list with updateList or append a page with addToList. Each row's holder fills in the name,
 * time and message, and loads the sender's picture with Picasso. Tapping the picture opens a chat
 * with the sender, and tapping the row toggles the alert's expanded flag.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.Person;
import com.cynolia.dkrotracking.model.ui.AlertUiModel;
import com.cynolia.dkrotracking.view.activity.ChatActivity;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertsViewHolder> {

    List<AlertUiModel> alerts;

    public AlertsAdapter() {
        alerts = new ArrayList<>();
    }

    @NonNull
    @Override
    public AlertsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_item, parent, false);
        return new AlertsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertsViewHolder holder, int position) {
        holder.bind(alerts.get(position));
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public void updateList(List<AlertUiModel> alerts) {
        this.alerts = alerts;
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the current last row and announces only the new range, so existing rows keep
     * their state. For example, 10 rows plus 5 new ones notifies positions 10 to 14. The stored
     * list is extended in place, so after updateList it is the caller's list object that grows.
     */
    public void addToList(List<AlertUiModel> alerts) {
        int positionStart = this.alerts.size();
        this.alerts.addAll(alerts);
        this.notifyItemRangeInserted(positionStart, alerts.size());
    }

    static class AlertsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImage)
        CircleImageView userImage;

        @BindView(R.id.username)
        TextView username;

        @BindView(R.id.timestamp)
        TextView timestamp;

        @BindView(R.id.message)
        TextView message;

        public AlertsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(AlertUiModel alert) {
            username.setText(alert.getUsername());
            timestamp.setText(alert.getTimestamp());
            message.setText(alert.getMessage());

            // If the picture cannot be loaded, the user_no_photo drawable is shown instead.
            Picasso.with(itemView.getContext())
                    .load(ImageHelper.getProfileUrlForId(alert.getUserId()))
                    .error(R.drawable.user_no_photo)
                    .into(userImage);

            // Listeners are set again on every bind, so a recycled holder always acts on the alert
            // it currently shows.
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(ChatActivity.newIntent(v.getContext(), new Person(alert.getUserId(), alert.getUsername())));
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the model and then rereads the message text, so the shown
                    // text follows what getMessage returns for the new state. The flag lives on
                    // the model rather than the holder, so it survives recycling.
                    alert.setExpanded(!alert.isExpanded());
                    message.setText(alert.getMessage());
                }
            });
        }
    }

}
