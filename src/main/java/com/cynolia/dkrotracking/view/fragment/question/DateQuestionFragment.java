/*
 * Question page whose answer is a date chosen in a date picker dialog. newInstance packs the
 * question and answer into the arguments. onCreateView binds the views and calls setupQuestion,
 * which shows the stored answer, prepares the picker and opens it when the answer field is
 * touched. When the user picks a date, onDateSet formats it as dd/MM/yyyy and writes it to both
 * the answer object and the field. The dpdAdding flag stops repeated touches from showing the
 * picker again until it is cancelled or dismissed.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.app.Dialog;
import android.os.Bundle;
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
import com.cynolia.dkrotracking.model.Answer;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateQuestionFragment extends BaseQuestionFragment implements DatePickerDialog.OnDateSetListener {


    @BindView(R.id.answer)
    EditText answerView;

    /**
     * The pair's first item becomes the question and its second becomes the answer, stored under
     * the argument keys that setupQuestion reads.
     */
    public static Fragment newInstance(Pair<Question, Answer> pair) {
        DateQuestionFragment fragment = new DateQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", pair.first);
        args.putParcelable("answer", pair.second);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_date_question, container, false);
        ButterKnife.bind(this, rootView);

        setupQuestion();

        return rootView;
    }

    private DatePickerDialog dpd;
    /**
     * True while a picker is being shown or is already showing. Touches are ignored until a cancel
     * or dismiss resets it.
     */
    private boolean dpdAdding = false;

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        answerView.setText(answer.getAnswer());

        final Calendar c = Calendar.getInstance(Locale.getDefault());

        dpdAdding = false;
        // A newly created picker starts on today's date.
        dpd = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog restored = (DatePickerDialog) getChildFragmentManager().findFragmentByTag("datepicker");
        if (restored != null) {
            // A picker kept across a configuration change is reattached to this page.
            dpd = restored;
            dpd.setOnDateSetListener(this);
            dpdAdding = true;
        }
        dpd.setOnCancelListener(dialog -> dpdAdding = false);
        dpd.setOnDismissListener(dialog -> dpdAdding = false);

        // The touch is always consumed, so the field itself never handles it. This runs for every
        // touch event, not only for a completed tap.
        answerView.setOnTouchListener((view, event) -> {
            if(!dpdAdding) {
                dpdAdding = true;

                Dialog dialog = dpd.getDialog();

                // The picker's own state is checked as well, so a show that is already in progress
                // or visible is not repeated under the same tag.
                if(!dpd.isAdded() && (dialog == null || !dialog.isShowing()))
                    dpd.show(getChildFragmentManager(), "datepicker");
            }
            return true;
        });

    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        final Calendar c = Calendar.getInstance(Locale.getDefault());

        // The calendar starts at the current moment and keeps its time of day, which the date-only
        // format drops. monthOfYear is zero-based as in Calendar, so 0 formats as month 01.
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.YEAR, year);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        String answerValue = sdf.format(c.getTime());
        answer.setAnswer(answerValue);
        answerView.setText(answerValue);
    }
}
