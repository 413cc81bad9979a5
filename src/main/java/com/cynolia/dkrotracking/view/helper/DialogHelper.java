/*
 * Builds and mostly shows standard AlertDialogs: a percentage picker, plain messages, two- and
 * three-button confirmations, single-line text input and a tappable list of strings. Callers get
 * results through the two nested callback interfaces, one carrying a value and one without. Each
 * method except createMessageDialogWithCustomAction shows its dialog before returning; that one
 * returns the dialog for the caller to show. Several overloads only fill in default labels or
 * callbacks and forward to the fullest version.
 */
package com.cynolia.dkrotracking.view.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynolia.dkrotracking.R;

import java.util.List;

import javax.annotation.Nullable;

public class DialogHelper {

    /**
     * Slider dialog from the dialog_completion layout, with its own confirm and cancel buttons;
     * the callback gets the slider progress only on confirm.
     */
    public static void createPercentageDialog(Context context, int currentValue, ActionCallback<Integer> onValueSelected) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.dialog_completion, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);

        final SeekBar seekBar = v.findViewById(R.id.seekBar);
        final TextView value = v.findViewById(R.id.value);

        // A positive value is shown as is, while zero or a negative value starts the slider at
        // 100, so 0 shows "100%".
        if (currentValue > 0) {
            seekBar.setProgress(currentValue);
            value.setText(currentValue + "%");
        } else {
            seekBar.setProgress(100);
            value.setText(100 + "%");
        }


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps the label in step with the slider while it moves.
                value.setText(i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Created before the buttons get their listeners, since both listeners need this instance
        // to dismiss it.
        AlertDialog dialog = builder.create();

        // Cancel closes the dialog without calling the callback.
        v.findViewById(R.id.cancelButton).setOnClickListener(view -> dialog.dismiss());

        v.findViewById(R.id.confirmButton).setOnClickListener(view -> {
            onValueSelected.execute(seekBar.getProgress());
            dialog.dismiss();
        });

        // The transparent window background leaves only the inflated layout's own look visible;
        // getWindow is available once create has run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * A message with one OK button that only closes the dialog; no result is reported.
     */
    public static void createMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton("OK", ((dialog, which) -> dialog.dismiss()));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same as the overload below, with cancelable set to true.
     */
    public static AlertDialog createMessageDialogWithCustomAction(Context context, String message, ActionCallback0 action) {
        return createMessageDialogWithCustomAction(context, message, action, true);
    }

    /**
     * Returns without showing, so the caller must call show.
     */
    public static AlertDialog createMessageDialogWithCustomAction(Context context, String message, ActionCallback0 action, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The later setCancelable call is the one that takes effect, so cancelable decides whether
        // back or an outside tap can close the dialog.
        builder.setMessage(message)
                .setCancelable(false)
                .setCancelable(cancelable)
                .setPositiveButton("OK", ((dialog, which) -> {
                    dialog.dismiss();
                    // The action runs after dismiss and only from OK; closing by back or an
                    // outside tap skips it.
                    action.execute();
                }));

        return builder.create();
    }

    /**
     * Three-button version: each button first dismisses, then runs its callback if one was given;
     * closing by back or an outside tap runs none of them.
     */
    public static void createConfirmationDialogWithThirdAction(Context context, String message,
                                                               @Nullable ActionCallback0 onPositiveClick,
                                                               @Nullable ActionCallback0 onNegativeClick,
                                                               ActionCallback0 onNeutralClick,
                                                               String positiveText,
                                                               String negativeText,
                                                               String neutralText) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onPositiveClick != null) {
                        onPositiveClick.execute();
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onNegativeClick != null) {
                        onNegativeClick.execute();
                    }
                })
                .setNeutralButton(neutralText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onNeutralClick != null) {
                        onNeutralClick.execute();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Two-button version with the same dismiss-then-callback order; a null callback just closes
     * the dialog.
     */
    public static void createConfirmationDialog(Context context, String message,
                                                @Nullable ActionCallback0 onPositiveClick,
                                                @Nullable ActionCallback0 onNegativeClick,
                                                String positiveText,
                                                String negativeText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (onPositiveClick != null) {
                        onPositiveClick.execute();
                    }
                })
                .setNegativeButton(negativeText, ((dialog, which) -> {
                    dialog.dismiss();
                    if (onNegativeClick != null) {
                        onNegativeClick.execute();
                    }
                }));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Uses "OK" and "Cancelar" as the labels.
     */
    public static void createConfirmationDialog(Context context, String message,
                                                @Nullable ActionCallback0 onPositiveClick,
                                                @Nullable ActionCallback0 onNegativeClick) {
        createConfirmationDialog(context, message, onPositiveClick, onNegativeClick, "OK", "Cancelar");
    }

    /**
     * Text dialog with a fixed hint and labels; the positive button passes the raw text, even when
     * empty, and the negative one only cancels.
     */
    public static void createEditTextDialog(Context context, String title, ActionCallback<String> callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        EditText text = new EditText(context);
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        text.setHint(R.string.poi_name);

        alertDialog.setTitle(title);
        alertDialog.setView(text);

        alertDialog.setPositiveButton("Criar", (dialog, which) -> {
            callback.execute(text.getText().toString());
            dialog.dismiss();
        });
        alertDialog.setNegativeButton("Cancelar", (dialog, which) -> dialog.cancel());

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Forwards with no negative callback and a cancelable dialog.
     */
    public static void createEditTextDialog(Context context, String title, ActionCallback<String> callback,
                                            String positiveText, String negativeText, String hint) {
        createEditTextDialog(context, title, callback, null, true, positiveText, negativeText, hint);
    }

    /**
     * Forwards with no empty-input callback, so empty input shows the message dialog.
     */
    public static void createEditTextDialog(Context context, String title, ActionCallback<String> callback,
                                            ActionCallback0 onNegativeClick,
                                            boolean cancelable, String positiveText, String negativeText, String hint) {
        createEditTextDialog(context, title, callback, onNegativeClick, cancelable, positiveText, negativeText, hint, null);
    }

    /**
     * Fullest text dialog: non-blank text goes to callback, and blank text goes to
     * onEmptyEditTextCallback or, when that is null, to a separate message dialog.
     */
    public static void createEditTextDialog(Context context, String title, ActionCallback<String> callback,
                                            ActionCallback0 onNegativeClick,
                                            boolean cancelable, String positiveText, String negativeText, String hint, ActionCallback0 onEmptyEditTextCallback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setHint(hint);

        alertDialog.setTitle(title);
        alertDialog.setView(editText);

        alertDialog.setPositiveButton(positiveText, (dialog, which) -> {
            // Blankness is judged on the trimmed text, but the callback gets the text untrimmed,
            // so " ab " arrives with its spaces.
            if (!editText.getText().toString().trim().isEmpty()) {
                callback.execute(editText.getText().toString());
                dialog.dismiss();
            } else {
                if (onEmptyEditTextCallback != null) {
                    // Closed before the empty-input callback runs, the same order used for the
                    // value callback.
                    dialog.dismiss();
                    onEmptyEditTextCallback.execute();
                } else {
                    // callback is not called in this case.
                    createMessageDialog(context, "Digite um nome válido");
                }
            }
        });
        alertDialog.setNegativeButton(negativeText, (dialog, which) -> {
            // The negative callback runs before cancel, unlike the confirmation dialogs, which
            // dismiss first.
            if (onNegativeClick != null) {
                onNegativeClick.execute();
            }

            dialog.cancel();
        });

        // Controls only closing by back or an outside tap; both buttons still work.
        alertDialog.setCancelable(cancelable);

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * List dialog in a scroll view: tapping a row closes the dialog and passes that row's string,
     * while the two buttons run their own callbacks.
     */
    public static void createStringListDialog(Context context, String title,
                                              List<String> items,
                                              ActionCallback<String> onItemSelectedCallback,
                                              ActionCallback0 onPositiveButtonClicked,
                                              ActionCallback0 onNegativeButtonClicked,
                                              String positiveButtonText,
                                              String negativeButtonText) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        scrollView.addView(linearLayout);
        alertDialog.setView(scrollView);

        alertDialog.setTitle(title);
        alertDialog.setPositiveButton(positiveButtonText, ((dialogInterface, i) -> onPositiveButtonClicked.execute()));
        alertDialog.setNegativeButton(negativeButtonText, ((dialogInterface, i) -> {
            // Cancel comes before the negative callback.
            dialogInterface.cancel();
            onNegativeButtonClicked.execute();
        }));

        // Created before the rows are built so each row's click listener can dismiss it; rows
        // added afterwards still show because the column is already the dialog's view.
        AlertDialog dialog = alertDialog.create();

        // One row per string, in list order; duplicates get separate rows that pass the same text,
        // and an empty list leaves only the title and buttons.
        for (String item : items) {
            final TextView view = (TextView) LayoutInflater
                    .from(context)
                    .inflate(R.layout.string_list_dialog_item, null, false);

            view.setText(item);
            view.setOnClickListener(v -> {
                dialog.dismiss();
                onItemSelectedCallback.execute(item);
            });

            linearLayout.addView(view);
        }

        // Back and outside taps are ignored, so the dialog closes only through a row or a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Callback carrying one result value, such as the chosen percentage or the entered text.
     */
    public interface ActionCallback<T> {
        void execute(T value);
    }

    /**
     * Callback with no value, used for button actions.
     */
    public interface ActionCallback0 {
        void execute();
    }
}
