/*
 * Shows a list of strings, one row each, and passes the tapped string to an optional listener.
 * Click handling is set once per row when the row is created. It reads the row's position at click
 * time, so it stays correct after rows are recycled or the list is replaced.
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

import java.util.ArrayList;
import java.util.List;

public class StringsListAdapter extends RecyclerView.Adapter<StringsListAdapter.StringViewHolder>{

    private List<String> values = new ArrayList<>();
    /**
     * Null when the adapter is built with the no-argument constructor; taps are then ignored.
     */
    private OnItemClickListener listener;

    public StringsListAdapter() {
    }

    public StringsListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_item, parent, false);
        StringViewHolder stringViewHolder = new StringViewHolder(view);
        view.setOnClickListener(v -> {
            int position = stringViewHolder.getAdapterPosition();
            // NO_POSITION means the row is no longer tied to data, for example during a refresh,
            // so the tap is dropped.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(values.get(position));
            }
        });
        return stringViewHolder;
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        holder.bind(values.get(position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setList(List<String> strings) {
        this.values = strings;
        notifyDataSetChanged();
    }

    static class StringViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.value) TextView textView;

        public StringViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String text) {
            textView.setText(text);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the string shown in the tapped row.
         */
        void onItemClick(String eventName);
    }
}
