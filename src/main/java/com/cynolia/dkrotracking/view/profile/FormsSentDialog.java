/*
 * Shows the sent forms in an alert dialog whose body is a vertical RecyclerView backed by
 * FormsSentAdapter, with an OK button that closes it. The list given to the constructor is the one
 * displayed, without copying.
 */
package com.cynolia.dkrotracking.view.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.model.SentForm;

import java.util.ArrayList;
import java.util.List;

public class FormsSentDialog extends DialogFragment {

    private List<SentForm> sentForms;

    public FormsSentDialog() {
        // Constructing with no arguments gives a dialog whose list has no rows.
        this(new ArrayList<>());
    }

    public FormsSentDialog(List<SentForm> sentForms) {
        this.sentForms = sentForms;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FormsSentAdapter(sentForms));
        builder.setView(recyclerView);
        builder.setPositiveButton("OK", (dialog, id) -> {
            dialog.dismiss();
        });
        return builder.create();
    }
}
