/*
 * Collects a new task's name, description, start and end date-time and address, then hands them to
 * TaskFormPresenter as one TaskFormUiModel. Each date field opens a date picker whose callback
 * stores the formatted day in partialStart or partialEnd and then opens the matching time picker.
 * The time callback joins that stored day with the time into the field's text. Focusing the
 * address field opens a SearchDialog, which reports back through SearchListener and fills the
 * chosen AddressSuggestion. The presenter is created on first resume and answers through the
 * contract methods, for example by calling complete to finish.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.AddressSuggestion;
import com.cynolia.dkrotracking.model.ui.TaskFormUiModel;
import com.cynolia.dkrotracking.view.contract.TaskFormContract;
import com.cynolia.dkrotracking.view.custom.SearchDialog;
import com.cynolia.dkrotracking.view.presenter.TaskFormPresenter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TaskFormActivity extends BaseActivity implements TaskFormContract.View, SearchDialog.SearchListener {

    @BindView(R.id.taskName)
    EditText taskName;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.beginDate)
    EditText beginDate;
    @BindView(R.id.endDate)
    EditText endDate;
    @BindView(R.id.address)
    EditText address;

    TaskFormPresenter presenter;

    /**
     * Stays null until a search completes, so the finish button can pass a null suggestion.
     */
    private AddressSuggestion suggestion;
    private DatePickerDialog endDateDialog;
    private DatePickerDialog startDateDialog;
    private TimePickerDialog endTimeDialog;
    private TimePickerDialog startTimeDialog;

    /**
     * Date half of the start value, written by the start date callback and read by the start time
     * callback that it opens right after.
     */
    private String partialStart;
    private String partialEnd;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TaskFormActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_form);
        ButterKnife.bind(this);
        setupDates();
        // Focus gain opens the search. onSearchComplete and onDismiss clear focus so the next tap
        // gains focus again and reopens it.
        address.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showSearchAddressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter == null) {
            this.presenter = new TaskFormPresenter(this);
        }
        this.presenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.unsubscribe();
    }

    @OnClick(R.id.finishButton)
    void onFinishButtonClicked() {
        // The date fields are passed as their display text in the form dd/MM/yyyy - HH:mm, or
        // empty if never picked, so parsing is left to the presenter.
        TaskFormUiModel model = new TaskFormUiModel(taskName.getText().toString(), description.getText().toString(), suggestion, beginDate.getText().toString(), endDate.getText().toString());
        this.presenter.createTask(model);
    }

    private void setupDates() {
        // now is read once, so the pickers' default date and time are from when the activity was
        // created.
        final Calendar now = Calendar.getInstance();
        // monthOfYear is zero-based, like Calendar.MONTH, so it is set without adjustment. The
        // other fields keep the current time but are not formatted.
        startDateDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.YEAR, year);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            partialStart = dateFormat.format(calendar.getTime());
            startTimeDialog.show(getSupportFragmentManager(), "timepickerstart");
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        // true puts the picker in 24-hour mode. The seconds are set but dropped by the HH:mm
        // pattern.
        startTimeDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            SimpleDateFormat dateFormat;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Selecting 14:30 after the date 05/03 produces text such as 05/03/... - 14:30, with
            // the full date from partialStart before the dash.
            beginDate.setText(String.format("%s - %s", partialStart, dateFormat.format(calendar.getTime())));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);

        endDateDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.YEAR, year);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            partialEnd = dateFormat.format(calendar.getTime());
            endTimeDialog.show(getSupportFragmentManager(), "timepickerend");
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        endTimeDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            SimpleDateFormat dateFormat;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            endDate.setText(String.format("%s - %s", partialEnd, dateFormat.format(calendar.getTime())));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
    }

    /**
     * The touch listener fires for every motion event, such as down, move and up. Returning true
     * consumes the event, so the EditText does not handle it. Once either dialog is added, false
     * is returned and the touch reaches the field normally.
     */
    @OnTouch(R.id.beginDate)
    boolean beginDateClicked() {
        // Avoid showing up dialog more than once
        if (!(startDateDialog.isAdded() || startTimeDialog.isAdded())) {
            startDateDialog.show(getSupportFragmentManager(), "datepickerstart");
            return true;
        }
        return false;
    }

    @OnTouch(R.id.endDate)
    boolean endDateClicked() {
        // Avoid showing up dialog more than once
        if (!(endDateDialog.isAdded() || endTimeDialog.isAdded())) {
            endDateDialog.show(getSupportFragmentManager(), "datepickerend");
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
        showLoadingOverlay();
    }

    @Override
    public void hideLoading() {
        hideLoadingOverlay();
    }

    @Override
    public void showErrorMessage(String message) {
        super.showError(message);
    }

    @Override
    public void complete() {
        this.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showSearchAddressDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any earlier dialog with the same tag is removed in the same transaction, so only one
        // search dialog is shown.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // The transaction goes on the back stack, so Back pops the dialog before leaving the
        // activity.
        ft.addToBackStack(null);

        SearchDialog searchDialog = (SearchDialog) SearchDialog.newInstance();
        // show commits the transaction built above with the dialog added under the "dialog" tag.
        searchDialog.show(ft, "dialog");
    }

    @Override
    public void onSearchComplete(AddressSuggestion suggestion) {
        this.suggestion = suggestion;
        // A null suggestion here would throw on getAddress.
        this.address.setText(this.suggestion.getAddress());
        this.address.clearFocus();
    }

    @Override
    public void onDismiss() {
        this.address.clearFocus();
    }
}
