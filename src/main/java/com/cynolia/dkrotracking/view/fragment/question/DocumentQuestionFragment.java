/*
 * Question page for a text answer typed against a mask passed in the arguments. setupQuestion
 * shows the stored answer, limits input to the mask's length and puts the cursor at the end. It
 * then adds a MaskWatcher for the mask, followed by a watcher that copies every edit into the
 * answer object. When the page becomes visible while resumed, the keyboard opens with focus on the
 * answer field.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.custom.MaskWatcher;

public class DocumentQuestionFragment extends BaseQuestionFragment {

    private static final String MASK_BUNDLE_ARG = "mask";

    @BindView(R.id.answer)
    EditText answerView;

    /**
     * The mask is stored next to the question and answer. It must be non-null, because
     * setupQuestion reads its length.
     */
    public static Fragment newInstance(Pair<Question, Answer> pair, String mask) {
        DocumentQuestionFragment fragment = new DocumentQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", pair.first);
        args.putParcelable("answer", pair.second);
        args.putString(MASK_BUNDLE_ARG, mask);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_document_question, container, false);
        ButterKnife.bind(this, rootView);

        setupQuestion();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before the view exists. The isResumed check limits the
        // keyboard call to pages whose views are bound and on screen.
        if(isVisibleToUser && isResumed()) {
            AndroidHelper.openKeyboardWithFocus(getActivity(), answerView);
        }
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        String mask = getArguments().getString(MASK_BUNDLE_ARG);

        answerView.setText(answer.getAnswer());
        InputFilter[] FilterArray = new InputFilter[1];

        // The limit equals the mask length, so a 14-character mask allows at most 14 characters in
        // the field.
        FilterArray[0] = new InputFilter.LengthFilter(mask.length());
        answerView.setFilters(FilterArray);
        answerView.setSelection(answerView.getText().length());

        // Text watchers run in the order they were added, so the mask watcher sees each edit
        // before the copy into the answer does.
        answerView.addTextChangedListener(new MaskWatcher(mask));

        answerView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                answer.setAnswer(s.toString());
            }
        });
    }
}
