/*
 * Shows a free-text answer in an EditText, fills it from the Answer held by the base fragment, and
 * writes every edit back into that same Answer object. newInstance puts the question and answer
 * into the argument bundle, and onCreateView inflates the layout, binds answerView and then calls
 * setupQuestion. After a 100 ms delay, setupQuestion fills in the text, sets the range colour,
 * moves the cursor and attaches the text watcher. The keyboard opens only when the fragment
 * becomes visible while resumed and the answer was not auto-filled.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.helper.NumberHelper;
import com.cynolia.dkrotracking.model.Answer;
import com.cynolia.dkrotracking.view.helper.RangeValidator;

public class TextQuestionFragment extends BaseQuestionFragment {

    @BindView(R.id.answer)
    EditText answerView;

    /**
     * Android recreates fragments through this no-argument constructor, so state must travel in
     * the arguments bundle rather than constructor parameters.
     */
    public TextQuestionFragment() {
    }

    public static Fragment newInstance(Pair<Question, Answer> pair) {
        final Fragment fragment = new TextQuestionFragment();
        final Bundle args = new Bundle();
        // These string keys must match whatever reads the arguments back, or the question and
        // answer come back missing.
        args.putParcelable("questionnewform", pair.first);
        args.putParcelable("answer", pair.second);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_question, container, false);
        ButterKnife.bind(this, v);

        setupQuestion();


        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view is bound; the isResumed check keeps
        // answerView from being used too early, and auto-answered questions never get the
        // keyboard.
        if (isVisibleToUser && this.isResumed() && !answer.isAutoAnswered()) {
            AndroidHelper.openKeyboardWithFocus(getActivity(), answerView);
        }
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        // An auto-answered value stays visible but read-only; the delayed block below still fills
        // it in.
        if (answer.isAutoAnswered()) {
            answerView.setEnabled(false);
        }

        // The watcher is attached only after setText, so filling in the stored answer does not
        // trigger afterTextChanged and rewrite the Answer.
        new Handler().postDelayed(() -> {
            // A null stored answer is shown as an empty field.
            answerView.setText(answer.getAnswer() == null ? "" : answer.getAnswer());
            // Type 16: numeric question, colored according to its range
            if (question.getType() != null && question.getType() == QuestionType.FORMULA) {
                int color = RangeValidator.getColorForRange(question.getNumericRangeMin(), question.getNumericRangeMax(), answerView.getText().toString());
                answerView.setTextColor(color);
            }

            // The cursor is moved to the end so typing appends to the existing answer.
            answerView.setSelection(answerView.getText().length());

            answerView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    // Only when decimal places are set and above zero is the text normalised
                    // through NumberHelper with that count; null or 0 keeps the raw text.
                    if (question.getDecimalPlaces() != null && question.getDecimalPlaces() > 0) {
                        value = NumberHelper.stringToDouble(value, question.getDecimalPlaces());
                    }
                    // The shared Answer changes on every keystroke, so no separate save step is
                    // needed in this fragment.
                    answer.setAnswer(value);
                }
            });
        }, 100);
    }
}
