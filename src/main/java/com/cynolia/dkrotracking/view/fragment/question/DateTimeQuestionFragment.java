/*
 * Question page whose answer is a date followed by a time, chosen in two dialogs one after the
 * other. Touching the answer field opens the date picker. onDateSet keeps the formatted date in
 * partialAnswer and opens the time picker. onTimeSet joins both as "dd/MM/yyyy - HH:mm" and writes
 * the result to the answer object and the field. partialAnswer is saved in the instance state, and
 * both pickers are looked up by tag in the activity's fragment manager, so dialogs that outlive a
 * recreation report back to the new fragment with the date kept.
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
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeQuestionFragment extends BaseQuestionFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.answer)
    EditText answerView;

    public static Fragment newInstance(Pair<Question, Answer> pair) {
        DateTimeQuestionFragment fragment = new DateTimeQuestionFragment();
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

        // Restored here because a time picker kept across a recreation can report back to this
        // instance before any new date is picked.
        if (savedInstanceState != null)
            partialAnswer = savedInstanceState.getString("partialAnswer");

        setupQuestion();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("partialAnswer", partialAnswer);
    }

    private DatePickerDialog dpd;
    private TimePickerDialog tpd;

    /**
     * Set by a touch that may open the date picker. Only the date picker's cancel or dismiss
     * resets it.
     */
    private boolean dpdAdding = false;
    /**
     * The formatted date waiting for its time. It is null until a date is picked or restored.
     */
    private String partialAnswer;

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        answerView.setText(answer.getAnswer());

        final Calendar c = Calendar.getInstance(Locale.getDefault());

        dpdAdding = false;
        dpd = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog shownDpd = (DatePickerDialog) getActivity().getSupportFragmentManager().findFragmentByTag("datepicker");
        if (shownDpd != null) {
            dpd = shownDpd;
            dpd.setOnDateSetListener(this);
        }
        dpd.setOnCancelListener(dialog -> dpdAdding = false);
        dpd.setOnDismissListener(dialog -> dpdAdding = false);

        tpd = TimePickerDialog.newInstance(this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        TimePickerDialog shownTpd = (TimePickerDialog) getActivity().getSupportFragmentManager().findFragmentByTag("timepicker");
        if (shownTpd != null) {
            tpd = shownTpd;
            tpd.setOnTimeSetListener(this);
        }

        answerView.setOnTouchListener((view, event) -> onAnswerTextClicked());

    }

    /**
     * Always consumes the touch. The date picker opens only when neither picker is added or
     * showing, so a touch while the time picker is up does not start a second pass.
     */
    private synchronized boolean onAnswerTextClicked() {
        if(!dpdAdding) {
            dpdAdding = true;

            Dialog dpdDlg = dpd.getDialog();
            Dialog tpdDlg = tpd.getDialog();

            if(!dpd.isAdded() && (dpdDlg == null || !dpdDlg.isShowing())) {
                if(!tpd.isAdded() && (tpdDlg == null || !tpdDlg.isShowing()))
                    dpd.show(getActivity().getSupportFragmentManager(), "datepicker");
            }
        }
        return true;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance(Locale.getDefault());

        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.YEAR, year);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        partialAnswer = sdf.format(c.getTime());

        Dialog tpdDlg = tpd.getDialog();

        // The time picker opens right after the date is set, unless it is already added or
        // showing.
        if(!tpd.isAdded() && (tpdDlg == null || !tpdDlg.isShowing()))
            tpd.show(getActivity().getSupportFragmentManager(), "timepicker");
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int seconds) {
        Calendar c = Calendar.getInstance(Locale.getDefault());

        // Only the time fields matter to the HH:mm format, and seconds are set but not shown. For
        // example, hour 9 and minute 5 append " - 09:05" to the stored date.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, seconds);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // String.format prints a null partialAnswer as the text null.
        String answerValue = String.format("%s - %s", partialAnswer, sdf.format(c.getTime()));
        answer.setAnswer(answerValue);
        answerView.setText(answerValue);
    }
}
