/*
 * Lists checklist entries as CheckBox rows and reports user toggles to an OnItemChangeListener.
 * The checked-change listener is attached once per holder in onCreateViewHolder and looks up the
 * current item by adapter position at the moment of the change. bind only sets the text and
 * checked state.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.CheckListItem;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckListItemViewHolder> {

    public interface OnItemChangeListener {
        void onItemChanged(CheckListItem item);
    }

    private OnItemChangeListener listener;
    private List<CheckListItem> items = new ArrayList<>();

    public CheckListAdapter(OnItemChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CheckListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_item, parent, false);
        CheckListItemViewHolder viewHolder = new CheckListItemViewHolder(view);
        ((CheckBox) viewHolder.itemView).setOnCheckedChangeListener((buttonView, isChecked) -> {
            int adapterPosition = viewHolder.getAdapterPosition();
            // Skips a holder that has no valid position. It also skips changes where the box
            // already matches the item's done flag, such as the setChecked call in bind, so only a
            // real user toggle reaches the listener. The item is passed as it is, with its done
            // flag not yet flipped.
            if(adapterPosition >= 0 && items.get(adapterPosition).isDone() != isChecked) {
                listener.onItemChanged(items.get(adapterPosition));
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the given list by reference and redraws all rows.
     */
    public void updateItems(List<CheckListItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    static class CheckListItemViewHolder extends RecyclerView.ViewHolder {

        public CheckListItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The row's root view is itself the CheckBox, so no child lookup is needed.
         */
        public void bind(CheckListItem item) {
            CheckBox checkBox = (CheckBox) itemView;
            checkBox.setText(item.getText());
            checkBox.setChecked(item.isDone());
        }
    }

}
