package com.cynolia.dkrotracking.view.profile.logs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolia.dkrotracking.databinding.LogFormDialogBinding;
import com.cynolia.dkrotracking.model.FormLog;

import java.util.List;

/**
 * Lists the forms logged as sent, each with a button to send it again, in a plain alert dialog
 * with a single OK button.
 */
public class LogFormDialog extends DialogFragment {

    private List<FormLog> logs;

    /**
     * Must be called before the dialog is shown; the list is not saved, so a dialog recreated by
     * the system has no logs to show.
     */
    public void setLogs(List<FormLog> logs) {
        this.logs = logs;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not getLayoutInflater(): a DialogFragment builds that inflater from this dialog.
        LogFormDialogBinding binding = LogFormDialogBinding.inflate(LayoutInflater.from(getContext()));
        // A vertical list with one row per log.
        binding.recyclerViewLogs.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list given to setLogs is read here, when the dialog is created.
        binding.recyclerViewLogs.setAdapter(new LogFormAdapter(logs));
        builder.setView(binding.getRoot());
        // Only closes the dialog; resends started from the rows carry on by themselves.
        builder.setPositiveButton("OK", (dialog, id) -> {
            dialog.dismiss();
        });
        return builder.create();
    }
}
