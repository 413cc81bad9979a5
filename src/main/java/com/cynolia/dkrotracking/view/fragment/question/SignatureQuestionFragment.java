/*
 * Presents a drawing pad for a signature and keeps the answer's file data in step with it. After
 * the views are bound, setupAnswer registers a draw listener that re-encodes the whole pad as
 * base64 with type "jpeg" on each draw. The clear button wipes both the pad and the stored file
 * fields.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.custom.SignatureView;

public class SignatureQuestionFragment extends BaseQuestionFragment {
    @BindView(R.id.signatureView)
    SignatureView signatureView;

    /**
     * Uses the same argument keys as the other question fragments.
     */
    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new SignatureQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_signature_question, container, false);
        ButterKnife.bind(this, layout);
        setupQuestion();
        // The draw listener needs signatureView, so it is set only after binding.
        setupAnswer();
        return layout;
    }

    private void setupAnswer() {
        signatureView.setOnDrawListener(new SignatureView.OnDrawListener() {
            @Override
            public void onDraw() {
                // The full bitmap is encoded with 70 passed to FileHelper.bitmapToJPEGBase64, and
                // the result replaces whatever file the answer held before.
                String base64 = FileHelper.bitmapToJPEGBase64(signatureView.getAsBitmap(), 70);
                answer.setFile(base64);
                answer.setFileType("jpeg");
            }
        });
    }


    @OnClick(R.id.clearButton)
    void clearButtonClicked() {
        signatureView.clear();
        // File and type are set to empty strings, so a cleared pad leaves no old image in the
        // answer.
        answer.setFile("");
        answer.setFileType("");
    }
}
