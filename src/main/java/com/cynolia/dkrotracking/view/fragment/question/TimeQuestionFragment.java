/*
 * Answers a time question without typing: touching the EditText opens a 24-hour TimePickerDialog,
 * and the chosen time is written as "HH:mm" to both the Answer and the field. setupQuestion,
 * called from onCreateView, creates a picker preset to the current hour and minute. If the
 * fragment manager still holds a picker under the tag "timepicker", it reuses that one and points
 * its callback back at this fragment. The tpdAdding flag, cleared on cancel or dismiss, keeps
 * repeated touch events from opening the picker more than once.
 */
package com.cynolia.dkrotracking.view.fragment.question;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.model.Answer;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeQuestionFragment extends BaseQuestionFragment implements TimePickerDialog.OnTimeSetListener {


    @BindView(R.id.answer)
    EditText answerView;

    /**
     * The picker shown on touch; it is replaced on each setupQuestion call.
     */
    private TimePickerDialog tpd;
    /**
     * Set by the first touch event and cleared when the picker is cancelled or dismissed, so a
     * single tap (down, move, up) opens only one picker.
     */
    private boolean tpdAdding = false;

    /**
     * Required no-argument constructor for fragment recreation; arguments carry the state.
     */
    public TimeQuestionFragment() {
    }

    public static Fragment newInstance(Pair<Question, Answer> pair) {
        final Fragment fragment = new TimeQuestionFragment();
        final Bundle args = new Bundle();
        args.putParcelable("questionnewform", pair.first);
        args.putParcelable("answer", pair.second);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_date_question, container, false);
        ButterKnife.bind(this, v);

        setupQuestion();

        return v;
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();
        // The stored answer is shown as is; an EditText treats null text as empty.
        answerView.setText(answer.getAnswer());

        final Calendar calendar = Calendar.getInstance(Locale.getDefault());

        tpdAdding = false;
        tpd = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        // A picker left over from before recreation still calls the old listener, so its callback
        // is reattached to this instance.
        TimePickerDialog shownTpd = (TimePickerDialog) getActivity().getSupportFragmentManager().findFragmentByTag("timepicker");
        if (shownTpd != null) {
            tpd = shownTpd;
            tpd.setOnTimeSetListener(this);
        }
        // Both listeners reset the flag so the next touch can open the picker again.
        tpd.setOnCancelListener((DialogInterface dI) -> tpdAdding = false);
        tpd.setOnDismissListener((DialogInterface dI) -> tpdAdding = false);


        // Returning true consumes every touch, so the EditText itself never takes focus or opens a
        // keyboard.
        answerView.setOnTouchListener((View v, MotionEvent event) -> {
            if (!tpdAdding) {
                tpdAdding = true;

                Dialog dialog = tpd.getDialog();
                // Showing a picker that is already added or visible would add the same fragment
                // twice, so that case is skipped.
                if (!tpd.isAdded() && (dialog == null || !dialog.isShowing())) {
                    tpd.show(getActivity().getSupportFragmentManager(), "timepicker");
                }
            }
            return true;
        });
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Seconds are set but the "HH:mm" pattern drops them; for example, 9 and 5 become "09:05".
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());

        answer.setAnswer(time);
        answerView.setText(time);
    }
}
