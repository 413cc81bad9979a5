/*
 * Asks for e-mail answers through a free-text field plus one checkbox per model option, all in a
 * scrolling vertical list. An earlier answer is a list of entries, each ending in ';'.
 * splitAnswers separates entries that match an option description, whose boxes get ticked, from
 * the rest, which go back into the text field. On confirm, the typed text comes first, followed by
 * each ticked option's description, every entry ending in ';'. That single string goes to the
 * model's positive action.
 */
package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Pair;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.formsync.models.GridOption;
import com.cynolia.dkrotracking.helper.MeasureHelper;

import java.util.ArrayList;
import java.util.List;

public class EmailQuestionDialog extends DialogFragment {

    private EmailQuestionDialogModel model;
    /**
     * createOptions replaces this list when the dialog is built, and the positive button reads the
     * ticked state from it.
     */
    private List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    private LinearLayout linearLayout;

    public EmailQuestionDialog(EmailQuestionDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public EmailQuestionDialog() {
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a model, the fragment closes at once and returns a plain dialog for the
        // framework.
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        EditText input = new EditText(getContext());
        // Set up the input
        input.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        ScrollView scrollView = new ScrollView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        scrollView.addView(linearLayout);

        String[] previousAnswer = null;
        if (model.getAnswer() != null && !model.getAnswer().isEmpty()) {
            // Drops the last character, the trailing ';' of a stored answer, then splits on ';',
            // so "x;y;" gives x and y.
            String answerWithoutEnd = model.getAnswer().substring(0, model.getAnswer().length() - 1);
            previousAnswer = answerWithoutEnd.split(";");
        }

        // first holds entries that match no option; second holds those that match one.
        Pair<List<String>, List<String>> divisao = splitAnswers(model.getOptions(), previousAnswer);

        checkBoxes = createOptions(getContext(), model.getOptions(), divisao.second.toArray(new String[0]));
        String otherAnswer = "";
        if (!divisao.first.isEmpty()) {
            // Rejoins the unmatched entries, each followed by ';', starting from an empty string,
            // so x and z give "x;z;".
            otherAnswer = divisao.first.stream().reduce("", (a, b) -> a + b + ";");
        }
        linearLayout.addView(input);
        input.setHint(model.getHint());

        for (AppCompatCheckBox checkBox : checkBoxes) {
            linearLayout.addView(checkBox);
        }
        builder.setView(scrollView);

        // The cursor is moved to the end so further typing goes after the restored text.
        if (otherAnswer != null && !otherAnswer.isEmpty()) {
            input.setText(otherAnswer);
            input.setSelection(input.getText().length());
        }

        builder.setTitle(model.getTitle());
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            List<String> answers = new ArrayList<>();
            for (AppCompatCheckBox checkBox : checkBoxes) {
                if (checkBox.isChecked()) {
                    String answer = ((Pair<String, Long>) checkBox.getTag()).first;
                    answers.add(answer);
                }
            }

            String textOutsideOptions = "";
            // The typed text is trimmed and given a trailing ';' if it lacks one, so it joins the
            // option entries as one more item; blank text adds nothing.
            if (!input.getText().toString().trim().isEmpty()) {
                textOutsideOptions = input.getText().toString().trim();
                if (!textOutsideOptions.endsWith(";")) {
                    textOutsideOptions += ";";
                }
            }

            // The reduce starts from the typed text and appends each ticked description plus ';'.
            // Typed "x" with A and B ticked sends "x;A;B;", and nothing at all sends an empty
            // string.
            model.getDialogAction().onPositiveAction(answers.stream().reduce(textOutsideOptions, (a, b) -> a + b + ";"));
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });
        return builder.create();
    }

    /**
     * Builds one checkbox per option, labelled with its description and tagged with a
     * (description, id) pair that the positive button reads back. A box is ticked when its
     * description appears in previousAnswer. All boxes share one LayoutParams with 10 dp vertical
     * margins.
     */
    private List<AppCompatCheckBox> createOptions(Context context, List<GridOption> values, String[] previousAnswer) {
        List<AppCompatCheckBox> options = new ArrayList<>();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int verticalMargin = (int) MeasureHelper.getPxFromDp(context, 10);
        layoutParams.setMargins(0, verticalMargin, 0, verticalMargin);

        for (GridOption value : values) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
            checkBox.setText(value.getDescription());
            checkBox.setTextSize(16);
            checkBox.setTag(new Pair(value.getDescription(), value.getId()));
            checkBox.setLayoutParams(layoutParams);

            boolean checked = isChecked(value.getDescription(), previousAnswer);
            checkBox.setChecked(checked);

            options.add(checkBox);

        }
        return options;
    }

    /**
     * Each earlier entry is added to withinOptions once for every option whose description equals
     * it. Every entry not found there then goes to outsideOptions. A null or empty input returns
     * two empty lists.
     */
    private Pair<List<String>, List<String>> splitAnswers(List<GridOption> options, String[] previousAnswer) {
        List<String> outsideOptions = new ArrayList<>();
        List<String> withinOptions = new ArrayList<>();

        if (previousAnswer != null && previousAnswer.length != 0) {
            for (String answer : previousAnswer) {
                for (GridOption option : options) {
                    if (option.getDescription().equals(answer)) {
                        withinOptions.add(answer);
                    }
                }
            }

            for (String answer : previousAnswer) {
                if (!withinOptions.contains(answer)) {
                    outsideOptions.add(answer);
                }
            }

            return new Pair<>(outsideOptions, withinOptions);
        } else {
            return new Pair<>(outsideOptions, withinOptions);
        }
    }

    /**
     * Compares an option description with the earlier entries by exact, case-sensitive match;
     * returns false when there are no entries.
     */
    private boolean isChecked(String value, String[] previousAnswer) {
        if (previousAnswer != null && previousAnswer.length != 0) {
            for (String answerValue : previousAnswer) {
                if (value.equals(answerValue)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

}
