/*
 * Backs the nested list inside each sent-forms header, with one row per sent form showing its
 * title, date and two actions. setData rebinds all rows. Each bind attaches click handlers that
 * capture the item being shown, so a recycled row acts on its new item. Download opens the item's
 * download link with an ACTION_VIEW intent, and share offers its share link as plain text through
 * the system chooser.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.ui.SentFormsUiModel;

import java.util.ArrayList;
import java.util.List;

class SentFormItemAdapter extends RecyclerView.Adapter<SentFormItemAdapter.FormSentItemViewHolder> {

  private List<SentFormsUiModel> data = new ArrayList<>();

  public SentFormItemAdapter() {
  }

  @NonNull
  @Override
  public FormSentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.vh_sent_forms_item, parent, false);
    return new FormSentItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull FormSentItemViewHolder holder, int position) {
    holder.bind(data.get(position));
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Keeps the list by reference and redraws every row.
   */
  public void setData(List<SentFormsUiModel> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  static class FormSentItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final TextView date;
    private final ImageView iconDownload;
    private final ImageView iconShare;


    public FormSentItemViewHolder(View view) {
      super(view);
      title = itemView.findViewById(R.id.tvItemTitle);
      date = itemView.findViewById(R.id.tvItemDate);
      iconDownload = itemView.findViewById(R.id.ivIconDownload);
      iconShare = itemView.findViewById(R.id.ivIconShare);
    }

    public void bind(SentFormsUiModel item) {
      title.setText(item.getTitle());
      date.setText(item.getDate());

      // Listeners are replaced on every bind, so they always act on the item currently shown.
      iconDownload.setOnClickListener(v -> {
        // If no installed app handles the parsed link, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getDownloadLink()));
        itemView.getContext().startActivity(intent);
      });

      iconShare.setOnClickListener(v -> {
        // Requires the row's context to be an AppCompatActivity; any other context makes this cast
        // throw ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
        ShareCompat.IntentBuilder.from(activity)
          .setType("text/plain")
          .setChooserTitle("Enviar link por")
          .setText(item.getShareLink())
          .startChooser();
      });
    }
  }
}
