package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.view.custom.CheckBoxInputView;

import java.util.ArrayList;
import java.util.List;

/**
 * One checkbox with an amount field per option; options from a previous answer start checked with
 * their amount. Confirm delivers, in option order, the options that are checked and have an
 * amount.
 */
public class MultipleOptionsWithPriceQuestionDialog extends DialogFragment {

    private OptionsQuestionWithAmountDialogModel model;
    private List<CheckBoxInputView> rows = new ArrayList<>();

    public MultipleOptionsWithPriceQuestionDialog(OptionsQuestionWithAmountDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public MultipleOptionsWithPriceQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(model.getTitle());

        ScrollView scrollView = new ScrollView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout);

        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int marginSides = (int) MeasureHelper.getPxFromDp(getContext(), 10);
        rowLayoutParams.setMargins(marginSides, 0, marginSides, 0);

        // Cleared because onCreateDialog can run again on the same fragment; rows match
        // model.getOptions() by index.
        rows.clear();
        for (AmountAnswerOptions option : model.getOptions()) {
            CheckBoxInputView row = new CheckBoxInputView(getContext());
            row.setLayoutParams(rowLayoutParams);
            row.setText(option.getDescription());
            if (option.containsFullAnswer()) {
                row.setChecked(true);
                row.setTextInput(option.getAmount());
            }
            linearLayout.addView(row);
            rows.add(row);
        }

        builder.setView(scrollView);
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            List<AmountAnswerOptions> answers = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                CheckBoxInputView row = rows.get(i);
                AmountAnswerOptions option = model.getOptions().get(i);
                // The options keep what was confirmed, so reopening the dialog shows this answer;
                // a checked box without an amount counts as not chosen.
                if (row.allFieldsNotEmpty()) {
                    option.updateAnswerWithAmount(option.getDescription(), row.getTextInput());
                    answers.add(option);
                } else {
                    option.updateAnswerWithAmount("", "");
                }
            }
            model.getDialogAction().onPositiveAction(answers);
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });
        return builder.create();
    }
}
