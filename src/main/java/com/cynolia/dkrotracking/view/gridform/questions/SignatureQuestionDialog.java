package com.cynolia.dkrotracking.view.gridform.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.view.custom.SignatureView;

/**
 * Signature pad with a clear button; confirm delivers the drawing as Base64 JPEG at quality 70,
 * as the signature question fragment stores it, or null when nothing was drawn.
 */
public class SignatureQuestionDialog extends DialogFragment {

    private SignatureDialogModel model;
    private boolean signed = false;

    public SignatureQuestionDialog(SignatureDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public SignatureQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        SignatureView signatureView = new SignatureView(getContext());
        signatureView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) MeasureHelper.getPxFromDp(getContext(), 250)
        ));
        signatureView.setOnDrawListener(() -> signed = true);

        Button clearButton = new Button(getContext());
        clearButton.setText("Limpar");
        clearButton.setOnClickListener(v -> {
            signatureView.clear();
            signed = false;
        });

        linearLayout.addView(signatureView);
        linearLayout.addView(clearButton);

        builder.setTitle(model.getTitle());
        builder.setView(linearLayout);
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            String answer = signed ? FileHelper.bitmapToJPEGBase64(signatureView.getAsBitmap(), 70) : null;
            model.getDialogAction().onPositiveAction(answer);
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });

        return builder.create();
    }
}
