/*
 * Works like the plain date dialog but chains two pickers. Touching the field opens a date picker;
 * setting a date stores it in partialAnswer and opens a 24-hour time picker. Setting the time
 * writes "date - time" into the field in the form dd/MM/yyyy - HH:mm. Cancelling the time picker
 * leaves the field as it was, because only onTimeSet writes to it. The buttons pass the trimmed
 * text, or a negative action, to the model's callback.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeQuestionDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private DateDialogModel model;
    private EditText input;
    private boolean dpdAdding = false;
    private DatePickerDialog dpd;
    private TimePickerDialog tpd;
    /**
     * This is the formatted date kept between the two pickers; onTimeSet reads it, so onDateSet
     * must have set it first.
     */
    private String partialAnswer;

    public DateTimeQuestionDialog(DateDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public DateTimeQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a model, the fragment closes at once and returns a plain dialog so the framework
        // still gets one.
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        this.input = new EditText(getContext());
        // Set up the input
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint(model.getHint());

        // Check if it was preloaded with date
        if (model.getAnswer() != null && !model.getAnswer().isEmpty()) {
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

        // Both pickers start from this same moment: today's date and the current hour and minute.
        Calendar now = Calendar.getInstance(Locale.getDefault());

        this.dpdAdding = false;
        this.dpd = DatePickerDialog.newInstance(
                DateTimeQuestionDialog.this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );

        // The final true selects 24-hour mode, which matches the HH:mm format used in onTimeSet.
        tpd = TimePickerDialog.newInstance(
                DateTimeQuestionDialog.this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
        );

        dpd.setOnCancelListener(dialog -> {
            this.dpdAdding = false;
        });
        dpd.setOnDismissListener(dialog -> {
            this.dpdAdding = false;
        });
        // Consuming every touch keeps the keyboard from opening, and the flag stops repeated touch
        // events from stacking pickers.
        input.setOnTouchListener((v, event) -> {
            if (!dpdAdding) {
                this.dpdAdding = true;
                Dialog dio = dpd.getDialog();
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

        // The date is formatted the same way as in the plain date dialog; the month index is
        // zero-based.
        Calendar now = Calendar.getInstance(Locale.getDefault());
        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        now.set(Calendar.MONTH, monthOfYear);
        now.set(Calendar.YEAR, year);

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        partialAnswer = df.format(now.getTime());

        // The time picker opens only if it is not already attached or showing.
        Dialog tDio = tpd.getDialog();
        if (!tpd.isAdded() && (tDio == null || !tDio.isShowing())) {
            tpd.show(getActivity().getSupportFragmentManager(), "timepicker");
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Only hour, minute and second are set; the HH:mm format ignores the date part of now.
        // Picking 9 and 5 gives 09:05, so the field shows partialAnswer followed by " - 09:05".
        Calendar now = Calendar.getInstance(Locale.getDefault());
        now.set(Calendar.HOUR_OF_DAY, hourOfDay);
        now.set(Calendar.MINUTE, minute);
        now.set(Calendar.SECOND, second);

        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String finalDateTime = String.format("%s - %s", partialAnswer, df.format(now.getTime()));

        this.input.setText(finalDateTime);
    }
}
