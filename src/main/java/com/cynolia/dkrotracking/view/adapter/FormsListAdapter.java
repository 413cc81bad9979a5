/*
 * Lists a task's forms with a status and opens unfinished ones on tap. Each row shows answered,
 * work in progress or pending, and completed forms get no click action. For the others, a tap runs
 * the form's optional validator first. If it passes, the tap starts FormActivity for Flow forms or
 * GridFormActivity for any other type, handing over the form's details provider. A failed
 * validation shows its message in a long toast.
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
import com.cynolia.dkrotracking.schedule.TaskFormUI;
import com.cynolia.dkrotracking.schedule.Type;
import com.cynolia.dkrotracking.view.activity.FormActivity;
import com.cynolia.dkrotracking.view.gridform.GridFormActivity;

import java.util.ArrayList;
import java.util.List;

public class FormsListAdapter extends RecyclerView.Adapter<FormsListAdapter.FormsItemViewHolder> {

    private List<TaskFormUI> forms = new ArrayList<>();

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setItems(List<TaskFormUI> forms) {
        this.forms = forms;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FormsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_form_item, parent, false);
        return new FormsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FormsItemViewHolder holder, int position) {
        holder.bind(forms.get(position));
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    static class FormsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.status)
        TextView status;

        public FormsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TaskFormUI form) {
            this.title.setText(form.getFormName());

            // Completed is tested first, so a form that is both completed and marked in progress
            // shows as answered.
            if (form.getCompleted()) {
                status.setText(R.string.answered);
                // Clearing the listener matters because holders are recycled. Without it, a row
                // reused from an unfinished form would still open that form.
                itemView.setOnClickListener(null);
            } else if (form.isWip()) {
                status.setText(R.string.wip);
                startFormActivityOnClick(itemView, form);
            } else {
                status.setText(R.string.pending);
                startFormActivityOnClick(itemView, form);
            }
        }

        private void startFormActivityOnClick(View view, TaskFormUI form) {
            view.setOnClickListener((v) -> {
                // Completion is checked again at click time, because the model can change after
                // binding.
                if (!form.getCompleted()) {
                    try {
                        // Validation must come before starting the form, because a
                        // ValidatorException skips startFormByType.
                        validateForm(form);
                        startFormByType(form, v);
                    } catch (ValidatorException e) {
                        e.printStackTrace();
                        Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        /**
         * A form without a validator is always accepted.
         */
        private void validateForm(TaskFormUI form) throws ValidatorException {
            if (form.getValidator() != null) {
                form.getValidator().validate();
            }
        }

        private void startFormByType(TaskFormUI form, View view) {
            // Only Flow goes to FormActivity; every other type value opens the grid form.
            if (form.getType() == Type.Flow) {
                view.getContext().startActivity(FormActivity.newIntent(view.getContext(), form.getDetailsProvider()));
            } else {
                view.getContext().startActivity(GridFormActivity.newIntent(view.getContext(), form.getDetailsProvider()));
            }
        }
    }

}
