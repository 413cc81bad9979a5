/*
 * Question page with an e-mail text answer and, when the question has options, one check box per
 * option. Every edit to the field is checked with PatternHelper.isValidEmail, marked with an error
 * when invalid, and copied to the answer object whether it is valid or not. For options,
 * createOptions builds the check boxes in sorted order, setupAnswers ticks those whose ids are
 * already in the answer, and addListeners makes any later change rewrite the answer's selected
 * option list. These three run in that order, and isSetup blocks writes to the answer until
 * setupAnswers has finished.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Option;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.helper.PatternHelper;
import com.cynolia.dkrotracking.model.Answer;

import java.util.ArrayList;
import java.util.List;

public class EmailQuestionFragment extends BaseQuestionFragment {

    @BindView(R.id.answer)
    EditText answerView;

    @BindView(R.id.container)
    LinearLayout container;

    /**
     * One box per option in sorted order, each tagged with its option id as a Long. It stays null
     * when the question has no options.
     */
    List<AppCompatCheckBox> checkBoxes;
    /**
     * True until setupAnswers finishes. While it is true, reselectOptions reads the boxes but
     * leaves the answer unchanged.
     */
    private boolean isSetup = true;

    public static Fragment newInstance(Pair<Question, Answer> pair) {
        EmailQuestionFragment fragment = new EmailQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", pair.first);
        args.putParcelable("answer", pair.second);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_email_question, container, false);
        ButterKnife.bind(this, rootView);

        setupQuestion();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Acts only when the page is both shown and resumed, so the field it focuses is already
        // bound.
        if(isVisibleToUser && isResumed()) {
            AndroidHelper.openKeyboardWithFocus(getActivity(), answerView);
        }
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        answerView.setText(answer.getAnswer());
        answerView.setSelection(answerView.getText().length());

        question.getSortedOptions();

        answerView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is saved even when invalid. The error is only a visual mark on the
                // field, and passing null clears it.
                boolean validEmail = PatternHelper.isValidEmail(s.toString());

                if(!validEmail)
                    answerView.setError("E-mail inválido!");
                else
                    answerView.setError(null);

                answer.setAnswer(s.toString());
            }
        });

        // With a null or empty option list, no check boxes are made and checkBoxes stays null.
        if(question.getOptions() != null && question.getOptions().size() > 0) {
            createOptions();
            setupAnswers();
            addListeners();
        }
    }

    private void createOptions() {
        checkBoxes = new ArrayList<>();

        // One LayoutParams instance is shared by every check box. Each box gets 10dp top and
        // bottom margins, converted to pixels for the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin10 = (int)MeasureHelper.getPxFromDp(getActivity(), 10);
        layoutParams.setMargins(0, margin10, 0, margin10);

        for(Option opt : question.getSortedOptions()) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getActivity());
            checkBox.setText(opt.getDescription());
            checkBox.setTextSize(16);
            // The option id becomes the tag. reselectOptions later casts it back to Long, and
            // setupAnswers compares it with equals.
            checkBox.setTag(opt.getId());
            checkBox.setLayoutParams(layoutParams);

            checkBoxes.add(checkBox);
            container.addView(checkBox);
        }
    }

    private void addListeners() {
        for (AppCompatCheckBox checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> reselectOptions());
        }
    }

    /**
     * Rebuilds the whole selection on each change, so the answer list always matches the ticked
     * boxes in box order. For example, ticking the first and third of three boxes gives those two
     * ids.
     */
    private void reselectOptions() {
        List<Long> selectedIds = new ArrayList<>();

        for (AppCompatCheckBox checkBox : checkBoxes) {
            if(checkBox.isChecked())
                selectedIds.add((Long)checkBox.getTag());
        }

        if(!isSetup)
            answer.setSelectedOptions(selectedIds);
    }

    /**
     * A box is ticked when its tag equals an entry in the answer's list as boxed values. A
     * duplicate id in the list just ticks the same box again.
     */
    private void setupAnswers() {
        List<Long> selectedOptions = answer.getSelectedOptions();

        for(AppCompatCheckBox checkBox : checkBoxes) {
            for(Long selectedId : selectedOptions) {
                if(checkBox.getTag().equals(selectedId))
                    checkBox.setChecked(true);
            }
        }

        // Cleared only after the stored selections have been applied to the boxes.
        isSetup = false;
    }

}
