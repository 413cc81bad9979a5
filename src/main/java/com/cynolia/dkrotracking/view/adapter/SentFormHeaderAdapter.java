/*
 * Lists groups of sent forms as collapsible headers, each holding a nested list of its forms.
 * Tapping a header's card flips the group's expanded flag in its model and redraws that row. bind
 * then reads the flag to set the arrow and to show or hide the nested list. Keeping the flag in
 * the model lets it survive view recycling.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.ui.SentFormsGroupUiModel;

import java.util.ArrayList;
import java.util.List;

public class SentFormHeaderAdapter extends RecyclerView.Adapter<SentFormHeaderAdapter.SentFormsHeaderViewHolder> {

  private List<SentFormsGroupUiModel> data = new ArrayList<>();

  @NonNull
  @Override
  public SentFormsHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.vh_sent_forms_header, parent, false);
    SentFormsHeaderViewHolder formViewHolder = new SentFormsHeaderViewHolder(view);
    // Set once per holder. The position is read at click time, so the right group is toggled even
    // after the holder has been recycled.
    formViewHolder.itemView.findViewById(R.id.cardView).setOnClickListener((v) -> {
      SentFormsGroupUiModel model = data.get(formViewHolder.getAdapterPosition());
      model.setExpanded(!model.isExpanded());
      // Rebinds only this row, which updates its arrow and the visibility of its nested list.
      notifyItemChanged(formViewHolder.getAdapterPosition());
    });
    return formViewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull SentFormsHeaderViewHolder holder, int position) {
    holder.bind(data.get(position));
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public void setData(List<SentFormsGroupUiModel> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  /**
   * Each holder owns one nested adapter for its whole life and reuses it for whatever group it is
   * bound to.
   */
  static class SentFormsHeaderViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView recyclerView;
    private final TextView textView;
    private final ImageView icon;
    private final SentFormItemAdapter adapter;

    public SentFormsHeaderViewHolder(View view) {
      super(view);
      textView = itemView.findViewById(R.id.tvTitle);
      icon = itemView.findViewById(R.id.ivArrowIcon);
      recyclerView = view.findViewById(R.id.rvSentForms);
      adapter = new SentFormItemAdapter();
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
      // Nested scrolling is off so that the outer list does the scrolling for the inner one.
      recyclerView.setNestedScrollingEnabled(false);
    }

    public void bind(SentFormsGroupUiModel group) {
      int imageResource = group.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
      int visibility = group.isExpanded() ? View.VISIBLE : View.GONE;
      textView.setText(group.getTitle());
      icon.setImageResource(imageResource);
      recyclerView.setVisibility(visibility);
      // The nested list receives its data even while collapsed, so expanding needs no extra load.
      adapter.setData(group.getList());
    }

  }
}
