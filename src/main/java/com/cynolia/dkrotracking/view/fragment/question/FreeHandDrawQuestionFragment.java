/*
 * Question page answered by drawing on the signature view. onCreateView fills in the question
 * through the base setupQuestion, then setupAnswer attaches listeners that keep the answer's file
 * and file type in step with the drawing. Clearing the view also empties both fields.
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

import butterknife.ButterKnife;

import com.cynolia.dkrotracking.databinding.FragmentFreeHandsDrawQuestionBinding;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.model.Answer;

/**
 * Question answered by a free-hand drawing, stored as a JPEG image in the answer.
 */
public class FreeHandDrawQuestionFragment extends BaseQuestionFragment {

    private FragmentFreeHandsDrawQuestionBinding binding;

    /**
     * Question and answer go in as parcelables under the same keys the other question pages use.
     */
    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new FreeHandDrawQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFreeHandsDrawQuestionBinding.inflate(inflater, container, false);
        // Binds the description through BaseQuestionFragment_ViewBinding.
        ButterKnife.bind(this, binding.getRoot());
        setupQuestion();
        setupAnswer();
        return binding.getRoot();
    }

    private void setupAnswer() {
        binding.signatureView.setOnDrawListener(() -> {
            // The whole drawing is re-encoded after every stroke.
            answer.setFile(FileHelper.bitmapToJPEGBase64(binding.signatureView.getAsBitmap(), 70));
            answer.setFileType("jpeg");
        });

        binding.clearButton.setOnClickListener(v -> {
            // The drawing and the stored answer are cleared together, so the answer never keeps an
            // image that is no longer shown.
            binding.signatureView.clear();
            // Empty strings, not null, mark "no drawing", the same values PhotoQuestionFragment's
            // clear button writes.
            answer.setFile("");
            answer.setFileType("");
        });
    }
}
