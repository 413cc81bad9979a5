/*
 * Shows a question whose answer is a scanned text value. A button starts a camera reader once the
 * camera permission is held, and the reader's listener swaps the screen between the camera preview
 * and the answer area. Each value the reader reports is written to the visible text and copied
 * into the shared answer object, and the clear button empties both. The reader is built in
 * onCreateView after the views are bound and is stopped in onPause, so it must exist before either
 * button is pressed or the fragment pauses.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.custom.NewQRCodeReader;
import com.cynolia.dkrotracking.view.custom.QRCodeListener;

import org.jetbrains.annotations.NotNull;

public class QRCodeQuestion extends BaseQuestionFragment {

    /**
     * Request code passed to requestPermissions when the camera permission is not yet granted.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 5412;

    @BindView(R.id.answer)
    TextView answerView;

    @BindView(R.id.camera)
    PreviewView cameraView;

    @BindView(R.id.answerContainer)
    ConstraintLayout answerContainer;

    private NewQRCodeReader qrCodeReader;

    /**
     * Packs the question and its current answer into the fragment arguments, using the same
     * "questionnewform" and "answer" keys as every other question fragment here.
     */
    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment fragment = new QRCodeQuestion();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_qrcode_question, container, false);
        // Binding must come before setupQuestion and the reader, because both use the bound views.
        ButterKnife.bind(this, layout);
        setupQuestion();
        // The listener hides the answer area while scanning and brings it back when reading stops.
        qrCodeReader = new NewQRCodeReader(requireContext(), this, cameraView, new QRCodeListener() {
            @Override
            public void onReadingStart() {
                setCameraModeOn();
            }

            @Override
            public void onValueFound(@NotNull String value) {
                // The answer is read back from the view text, so the stored value matches exactly
                // what is displayed.
                answerView.setText(value);
                answer.setAnswer(answerView.getText().toString());
            }

            @Override
            public void onReadingStop() {
                setCameraModeOff();
            }
        });

        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera when the fragment leaves the foreground; qrCodeReader is set by then,
        // because onCreateView runs before onPause.
        qrCodeReader.stop();
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();
        // Puts any earlier answer back into the text view after the base setup.
        answerView.setText(answer.getAnswer());
    }

    private void setCameraModeOff() {
        answerContainer.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.GONE);
    }

    private void setCameraModeOn() {
        answerContainer.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.qrCodeButton)
    void onQrCodeCliked() {
        // Scanning starts only when camera permission is already granted; otherwise the click just
        // asks for it.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            qrCodeReader.start();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @OnClick(R.id.clear)
    void onClearClicked() {
        // Clearing writes an empty string, not null, to both the view and the answer.
        answerView.setText("");
        answer.setAnswer("");
    }

}
