/*
 * Shows a text field for a date answer. Touching the field opens a date picker instead of the
 * keyboard, and the chosen date is written back into the field as dd/MM/yyyy. The positive button
 * passes the trimmed field text to the model's action, and the negative button calls its negative
 * action. The dpdAdding flag is set on touch and cleared when the picker is cancelled or
 * dismissed, so repeated touch events open only one picker.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateQuestionDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private DateDialogModel model;
    private EditText input;
    private boolean dpdAdding = false;
    private DatePickerDialog dpd;

    public DateQuestionDialog(DateDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public DateQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a model there is nothing to show, so the fragment closes at once and returns a
        // plain dialog so the framework still gets one.
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        input = new EditText(getContext());
        // Set up the input
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint(model.getHint());

        // Check if it was preloaded with date
        if (model.getAnswer() != null && !model.getAnswer().isEmpty()) {
            // Only a non-empty earlier answer is loaded, so the hint stays visible otherwise; the
            // picker itself still starts on today.
            input.setText(model.getAnswer());
        }

        builder.setTitle(model.getTitle());
        builder.setView(input);
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            model.getDialogAction().onPositiveAction(input.getText().toString().trim());
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });

        Calendar now = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                DateQuestionDialog.this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );

        this.dpdAdding = false;
        this.dpd = dpd;
        dpd.setOnCancelListener(dialog -> {
            this.dpdAdding = false;
        });
        dpd.setOnDismissListener(dialog -> {
            this.dpdAdding = false;
        });
        // Returning true consumes every touch before the field handles it, so tapping never brings
        // up the keyboard; text arrives only from the picker or from loading an earlier answer.
        input.setOnTouchListener((v, event) -> {
            if (!dpdAdding) {
                this.dpdAdding = true;
                Dialog dio = dpd.getDialog();
                // This is a second guard in case the flag was cleared while the picker fragment is
                // still attached or its dialog is still showing.
                if (!dpd.isAdded() && (dio == null || !dio.isShowing())) {
                    dpd.show(getActivity().getSupportFragmentManager(), "datepicker");
                }
            }
            return true;
        });


        return builder.create();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The calendar starts from now and has its day, month and year replaced. monthOfYear is
        // zero-based like Calendar.MONTH, so day 5 with month index 2 formats as 05/03 followed by
        // the year.
        Calendar now = Calendar.getInstance(Locale.getDefault());
        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        now.set(Calendar.MONTH, monthOfYear);
        now.set(Calendar.YEAR, year);

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String dateStr = df.format(now.getTime());
        this.input.setText(dateStr);
    }
}
