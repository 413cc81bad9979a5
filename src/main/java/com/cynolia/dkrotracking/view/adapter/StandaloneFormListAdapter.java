/*
 * Lists standalone forms by description and opens the one tapped. On a tap, the form's own
 * validator runs first. If it throws ValidatorException, its message is shown in a long toast and
 * nothing opens. Otherwise a grid form or standalone form activity starts with the form's id,
 * chosen by isGrid. Row views are bound through ButterKnife.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.validator.ValidatorException;
import com.cynolia.dkrotracking.model.ui.standaloneformuimodel.StandaloneFormUiModel;
import com.cynolia.dkrotracking.view.activity.StandaloneFormActivity;
import com.cynolia.dkrotracking.view.gridform.GridFormActivity;

import java.util.ArrayList;
import java.util.List;

public class StandaloneFormListAdapter extends RecyclerView.Adapter<StandaloneFormListAdapter.StandaloneFormItemViewHolder>{

    private List<StandaloneFormUiModel> forms = new ArrayList<>();

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setItems(List<StandaloneFormUiModel> forms) {
        this.forms = forms;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StandaloneFormItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_standalone_form_item, parent, false);
        return new StandaloneFormItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StandaloneFormItemViewHolder holder, int position) {
        holder.bind(forms.get(position));
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    static class StandaloneFormItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public StandaloneFormItemViewHolder(View itemView) {
            super(itemView);
            // Fills title from the row layout, which must contain a TextView with id title.
            ButterKnife.bind(this, itemView);
        }

        public void bind(StandaloneFormUiModel model) {
            title.setText(model.getDescription());
            // The click listener is replaced on each bind, so it acts on the model shown now.
            startFormActivityOnClick(itemView, model);
        }

        private void startFormActivityOnClick(View itemView, StandaloneFormUiModel model) {
            itemView.setOnClickListener(v -> {
                try {
                    // Validation runs first, so a form that fails it never opens. The exception's
                    // message is what the user sees.
                    validateForm(model);
                    startFormByType(model, v);
                } catch (ValidatorException e) {
                    e.printStackTrace();
                    Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }

        private void validateForm(StandaloneFormUiModel model) throws ValidatorException {
            model.getValidator().validate();
        }

        private void startFormByType(StandaloneFormUiModel model, View v) {
            // Grid forms open GridFormActivity and all others open StandaloneFormActivity; both
            // receive only the id.
            if (model.isGrid()) {
                v.getContext().startActivity(GridFormActivity.newIntent(v.getContext(), model.getId()));
            } else {
                v.getContext().startActivity(StandaloneFormActivity.newIntent(v.getContext(), model.getId()));
            }
        }
    }
}
