/*
 * Builds and fills the view for one question cell. It inflates the question item layout, binds the
 * title, answer and clear views, and fills them from a QuestionColumn. init must run before any
 * other method, since it creates the view and binds the fields they use. The title turns red for a
 * required question that is unanswered or for one flagged with an error, and numeric-type answers
 * take their colour from RangeValidator.
 */
package com.cynolia.dkrotracking.view.gridform;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.constant.QuestionType;
import com.cynolia.dkrotracking.view.helper.RangeValidator;

public class TextViewQuestionModel {
    @BindView(R.id.questionDescription)
    TextView questionTitle;
    @BindView(R.id.currentAnswer)
    TextView answer;
    @BindView(R.id.clear)
    ImageView clear;

    private View view;
    /**
     * Used only to obtain the inflater in init; the title colours come from the parent's context
     * instead.
     */
    private Context context;

    public TextViewQuestionModel(Context context) {
        this.context = context;
    }

    public void init(ViewGroup parent, QuestionColumn question) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.question_item, parent, false);
        ButterKnife.bind(this, view);

        String description = question.getDescription();
        // For example, min 0 and max 10 append " (Min: 0.0, Max: 10.0)"; an unset bound is
        // concatenated as null.
        if (question.getNumericRangeMax() != null || question.getNumericRangeMin() != null) {
            description += " (Min: " + question.getNumericRangeMin() + ", Max: " + question.getNumericRangeMax() + ")";
        }

        questionTitle.setText(description);
        if ((question.isRequired() && !question.isFilled()) || question.isHasError()) {
            questionTitle.setTextColor(parent.getContext().getResources().getColor(R.color.red_alert));
        } else {
            questionTitle.setTextColor(parent.getContext().getResources().getColor(R.color.light_gray));
        }

        // Numeric question types (16 and 4) are colored by their range
        if (question.getType() == QuestionType.FORMULA || question.getType() == QuestionType.NUMBER) {
            answer.setTextColor(RangeValidator.getColorForRange(question.getNumericRangeMin(), question.getNumericRangeMax(), question.getAnswer()));
        }

        // A null or empty answer leaves the layout's default text in place.
        if (question.getAnswer() != null && !question.getAnswer().isEmpty()) {
            answer.setText(question.getAnswer());
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Focus moves to this row before the caller's handler runs.
        this.view.setOnClickListener(click -> {
            view.requestFocus();
            onClickListener.onClick(click);
        });
    }

    public void setOnClearListener(View.OnClickListener onClickListener) {
        // The clear icon is shown only once a clear handler is attached.
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(click -> onClickListener.onClick(click));
    }

    public void setOnTextChanged(TextWatcher watcher) {
        // Watchers accumulate, because each call adds another one instead of replacing the
        // previous one.
        answer.addTextChangedListener(watcher);
    }

    public void update(String text) {
        answer.setText(text);
    }

    public View getView() {
        return view;
    }
}
