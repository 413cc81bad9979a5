/*
 * Lists sent forms in a RecyclerView, one row per form showing its name with share and open
 * buttons that both act on the form's URL. The adapter inflates a row per holder and, on bind,
 * hands the form at that position to the holder, which fills the text and resets both click
 * listeners. The list is kept by reference, so the rows read whatever the caller's list holds when
 * they are bound.
 */
package com.cynolia.dkrotracking.view.profile;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.SentForm;

import java.util.List;

public class FormsSentAdapter extends RecyclerView.Adapter<FormsSentAdapter.FormSentViewHolder> {

    private List<SentForm> forms;

    public FormsSentAdapter(List<SentForm> forms) {
        this.forms = forms;
    }

    @NonNull
    @Override
    public FormSentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sent_form_item, parent, false);
        return new FormSentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FormSentViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so the list must not shrink without
        // notifying the adapter.
        holder.bind(forms.get(position));
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    static class FormSentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.formName)
        TextView formName;

        @BindView(R.id.shareButton)
        ImageView shareButton;

        @BindView(R.id.openButton)
        ImageView openButton;

        public FormSentViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; bind must not be called before this
            // has run.
            ButterKnife.bind(this, view);
        }

        public void bind(SentForm form) {
            formName.setText(form.getName());
            // Listeners are replaced on every bind, so a recycled row always acts on the form it
            // currently shows.
            shareButton.setOnClickListener(view -> {
                // The row's context must be an AppCompatActivity or this cast throws when share is
                // tapped; the chooser sends the URL as plain text.
                ShareCompat.IntentBuilder.from((AppCompatActivity)itemView.getContext())
                        .setType("text/plain")
                        .setChooserTitle("Enviar link por")
                        .setText(form.getUrl())
                        .startChooser();
            });
            openButton.setOnClickListener(view -> {
                // The URL is handed to whichever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(form.getUrl()));
                itemView.getContext().startActivity(intent);
            });
        }
    }
}
