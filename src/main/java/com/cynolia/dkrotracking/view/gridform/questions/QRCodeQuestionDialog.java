package com.cynolia.dkrotracking.view.gridform.questions;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.view.custom.NewQRCodeReader;
import com.cynolia.dkrotracking.view.custom.QRCodeListener;

import org.jetbrains.annotations.NotNull;

/**
 * Scans a QR code with the camera preview; the first value found stops the camera and is shown in
 * place of the preview. Confirm delivers that value, or null when nothing was scanned.
 */
public class QRCodeQuestionDialog extends DialogFragment {

    private static final int REQUEST_CAMERA_PERMISSION = 5416;

    private PhotoDialogModel model;
    private PreviewView cameraView;
    private TextView answerView;
    private NewQRCodeReader qrCodeReader;
    private String scannedValue;

    public QRCodeQuestionDialog(PhotoDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public QRCodeQuestionDialog() {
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

        cameraView = new PreviewView(getContext());
        cameraView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) MeasureHelper.getPxFromDp(getContext(), 300)
        ));

        int padding = (int) MeasureHelper.getPxFromDp(getContext(), 16);
        answerView = new TextView(getContext());
        answerView.setPadding(padding, padding, padding, padding);
        answerView.setTextSize(16);
        answerView.setVisibility(View.GONE);

        linearLayout.addView(cameraView);
        linearLayout.addView(answerView);

        // The camera is bound to this dialog's lifecycle, so it pauses with it and is released
        // when the dialog is destroyed.
        qrCodeReader = new NewQRCodeReader(requireContext(), this, cameraView, new QRCodeListener() {
            @Override
            public void onReadingStart() {
                cameraView.setVisibility(View.VISIBLE);
                answerView.setVisibility(View.GONE);
            }

            @Override
            public void onValueFound(@NotNull String value) {
                scannedValue = value;
                answerView.setText(value);
            }

            @Override
            public void onReadingStop() {
                cameraView.setVisibility(View.GONE);
                answerView.setVisibility(View.VISIBLE);
            }
        });

        builder.setTitle(model.getTitle());
        builder.setView(linearLayout);
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            model.getDialogAction().onPositiveAction(scannedValue);
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });

        // Scanning starts with the dialog; without camera permission it starts once granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            qrCodeReader.start();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }

        return builder.create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            qrCodeReader.start();
        }
    }
}
