/*
 * Base for question pages. setupQuestion reads a question and its answer from the fragment
 * arguments and shows the question's description, adding its numeric range when either bound is
 * set. Subclasses must bind description before calling it.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;

public abstract class BaseQuestionFragment extends Fragment{


    Question question;
    Answer answer;

    @BindView(R.id.description)
    TextView description;

    public void setupQuestion() {
        question = getArguments().getParcelable("questionnewform");
        answer = getArguments().getParcelable("answer");
        String descriptionText = "";

        if(question != null) {
            descriptionText = question.getDescription();
            // A missing bound is concatenated as the text null, so a minimum of 1 with no maximum
            // gives " (Min: 1, Max: null)".
            if(question.getNumericRangeMax() != null || question.getNumericRangeMin() != null)
                descriptionText += " (Min: " + question.getNumericRangeMin() + ", Max: " + question.getNumericRangeMax() + ")";

            description.setText(descriptionText);
        }
    }
}
