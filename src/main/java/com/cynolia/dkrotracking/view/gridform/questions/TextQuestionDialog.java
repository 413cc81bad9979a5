/*
 * Shows a free-text or numeric question in a dialog with one input field, set up from the model's
 * input type, filter, mask, hint and saved answer. For numeric questions it adds a button that
 * flips the sign, and a watcher that drops extra decimal points and colors the text by whether it
 * falls in the model's range. The watchers are registered before the saved answer is written, so
 * that answer passes through them too. The positive button hands the trimmed text to the model's
 * dialog action, and the negative one calls its negative action.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.helper.NumberHelper;
import com.cynolia.dkrotracking.view.custom.MaskWatcher;
import com.cynolia.dkrotracking.view.helper.RangeValidator;

public class TextQuestionDialog extends DialogFragment {

    private KeyboardQuestionDialogModel model;

    public TextQuestionDialog(KeyboardQuestionDialogModel modelDialog) {
        this.model = modelDialog;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public TextQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final EditText input = new EditText(getContext());
        input.setInputType(model.getInputType());

        // Only this one filter is installed, replacing any filters the field had.
        if (model.getInputFilter() != null) {
            input.setFilters(new InputFilter[]{model.getInputFilter()});
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) MeasureHelper.getPxFromDp(getContext(), 8);
        // Built for every question, but added to the layout only when the model is numeric.
        Button changeSignButton = new Button(getContext(), null, R.style.ButtonStyle);
        changeSignButton.setLayoutParams(params);
        changeSignButton.setGravity(Gravity.CENTER);
        changeSignButton.setMinimumWidth((int) MeasureHelper.getPxFromDp(getContext(), 64));
        changeSignButton.setMinHeight((int) MeasureHelper.getPxFromDp(getContext(), 32));
        changeSignButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        changeSignButton.setText(R.string.changeSign);

        // Negates the current text. Values with a comma or dot are parsed as doubles after the
        // comma becomes a dot, so "3,5" becomes -3.5, written by NumberHelper.formatDouble. Other
        // values are parsed as ints, so "12" becomes "-12".
        changeSignButton.setOnClickListener(v -> {
            String currentValue = input.getText().toString();

            try {
                if (currentValue.contains(",") || currentValue.contains(".")) {
                    //to number
                    double doubleValue = Double.parseDouble(currentValue.replace(",", ".")) * -1;
                    input.setText(NumberHelper.formatDouble(doubleValue));
                } else {
                    // Empty text, a lone "-" or digits beyond int range throw
                    // NumberFormatException, which the catch below absorbs.
                    int intValue = Integer.parseInt(currentValue) * -1;
                    input.setText(String.valueOf(intValue));
                }

            } catch (NumberFormatException ex) {
                // non-numeric input is left unchanged
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        builder.setView(linearLayout);

        linearLayout.addView(input);

        if (model.getIsNumeric()) {
            linearLayout.addView(changeSignButton);

            input.addTextChangedListener(new TextWatcher() {
                // Set while the watcher rewrites the text itself, because setText fires
                // afterTextChanged again.
                boolean _ignore = false; // indicates if the change was made by the TextWatcher itself

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (_ignore)
                        return;

                    // Rebuilds the text keeping only the first '.', so "1.2.3" becomes "1.23";
                    // commas are not deduplicated.
                    String typed = s.toString();
                    String result = "";
                    for (int i = 0; i < typed.length(); i++) {
                        if (typed.charAt(i) == '.') {
                            // decimal separator: keep only the first one
                            if (result.indexOf(typed.charAt(i)) == -1) {
                                result = result + typed.charAt(i);
                            }
                        } else {
                            result = result + typed.charAt(i);
                        }
                    }

                    _ignore = true; // prevent infinite loop
                    // Runs on every edit, so the cursor is moved to the end after each change.
                    input.setText(result);
                    int len = input.getText().length();
                    input.setSelection(len);
                    _ignore = false; // release, so the TextWatcher start to listen again.

                    // When the field is empty nothing was appended, so result is still that same
                    // literal and the range color is computed for "0".
                    if (result == "") {
                        result = "0";
                    }

                    // The color comes from RangeValidator for the model's min and max; text out of
                    // range is only colored, not rejected.
                    input.setTextColor(RangeValidator.getColorForRange(
                            model.getNumericRangeMin(),
                            model.getNumericRangeMax(),
                            result));
                }
            });
        }

        if (model.getMask() != null && !model.getMask().isEmpty()) {
            // Registered after the numeric watcher, so on each change it is called after that one.
            input.addTextChangedListener(new MaskWatcher(model.getMask()));
        }

        input.setHint(model.getHint());

        // Written after all watchers are attached, so the saved answer is cleaned, colored and
        // masked like typed text; the cursor then goes to the end.
        if (model.getAnswer() != null && !model.getAnswer().isEmpty()) {
            input.setText(model.getAnswer());
            input.setSelection(input.getText().length());
        }

        builder.setTitle(model.getTitle());

        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            // Surrounding spaces are stripped before the answer is reported.
            model.getDialogAction().onPositiveAction(input.getText().toString().trim());
            dialog.dismiss();
        });

        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            // The negative action runs before the dialog is cancelled.
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });

        return builder.create();
    }
}
