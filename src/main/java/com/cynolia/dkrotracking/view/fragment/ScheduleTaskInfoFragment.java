/*
 * Shows the details of one scheduled task, which is passed in through the fragment arguments. The
 * screen shows the title, a progress ring coloured by due date and status, the description, the
 * period and the destination. It hides the complete action once the task is finished. The
 * presenter is created on the first resume, then subscribed and given the task on every resume,
 * and unsubscribed on pause. It drives the check-in/check-out button through the contract methods
 * showCheckinCheckout, hideCheckinCheckout and showLocationError. A new TaskCompletionHandler is
 * built on each setupView, and its observer refreshes the complete row after a completion.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.activity.RoutingMapActivity;
import com.cynolia.dkrotracking.view.contract.ScheduleTaskInfoContract;
import com.cynolia.dkrotracking.view.helper.TaskCompletionHandler;
import com.cynolia.dkrotracking.view.presenter.ScheduleTaskInfoPresenter;

import java.util.Date;

public class ScheduleTaskInfoFragment extends BaseFragment implements ScheduleTaskInfoContract.View {

    /**
     * Null until the first onResume, then kept for the fragment's lifetime, so later resumes reuse
     * the same instance.
     */
    ScheduleTaskInfoContract.Presenter presenter;

    @BindView(R.id.taskTitle) TextView taskTitle;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.progressText) TextView progressText;
    @BindView(R.id.taskDescription) TextView taskDescription;
    @BindView(R.id.taskPeriod) TextView taskPeriod;
    @BindView(R.id.taskDestiny) TextView taskDestiny;
    @BindView(R.id.destination) LinearLayout destination;
    @BindView(R.id.route) LinearLayout route;
    @BindView(R.id.complete) LinearLayout complete;
    @BindView(R.id.checkinCheckout) Button checkinCheckout;

    /**
     * Set from the arguments in onCreateView, where a missing task throws, so it is non-null once
     * the view exists.
     */
    ScheduleTask scheduleTask;
    /**
     * Replaced on every setupView call, so each redraw gets a fresh handler whose observer reads
     * the current scheduleTask.
     */
    TaskCompletionHandler completionHandler;

    public static Fragment newInstance(ScheduleTask scheduleTask) {
        ScheduleTaskInfoFragment fragment = new ScheduleTaskInfoFragment();
        Bundle arguments = new Bundle();
        // The key must match the one read in setupFromArguments, or the fragment throws when its
        // view is created.
        arguments.putParcelable("scheduletask", scheduleTask);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_task_info, container, false);
        // Binding has to happen before setupView, which writes into the bound views.
        ButterKnife.bind(this, view);

        // Arguments are read first because setupView does nothing while scheduleTask is still
        // null.
        setupFromArguments();
        setupView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(presenter == null) {
            presenter = new ScheduleTaskInfoPresenter(this);
        }
        // Subscribing and then passing the task on every resume hands the task to the presenter
        // again after each pause.
        presenter.subscribe();
        presenter.setTask(scheduleTask);
    }

    @Override
    public void onPause() {
        if(presenter != null) presenter.unsubscribe();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // scheduleTask is only set in onCreateView after binding, so this check also makes sure
        // the views exist before they are redrawn.
        if(isVisibleToUser) {
            if(scheduleTask != null) {
                setupView();
            }
        }
    }

    private void setupFromArguments() {
        scheduleTask = getArguments().getParcelable("scheduletask");
        if(scheduleTask == null) {
            throw new IllegalStateException("Schedule task é obrigatória");
        }
    }

    private void setupView() {

        if(scheduleTask != null) {
            applyProgressBarColorRule();
            taskTitle.setText(scheduleTask.getName());
            // Status is used directly as a percentage: a status of 40 sets progress 40 and the
            // text "40%".
            progressBar.setProgress(scheduleTask.getStatus());
            progressText.setText(String.valueOf(scheduleTask.getStatus()) + "%");
            taskDescription.setText(scheduleTask.getDescription());

            // The destination row needs only a location object, but the route row also needs
            // hasLocation(). In the else branch both rows are hidden.
            if(scheduleTask.getLocation() != null) {
                taskDestiny.setText(scheduleTask.getLocation().getAddress());
                destination.setVisibility(View.VISIBLE);
                if(scheduleTask.hasLocation()) {
                    route.setVisibility(View.VISIBLE);
                }
            } else {
                destination.setVisibility(View.GONE);
                route.setVisibility(View.GONE);
            }

            // The fromUntil string resource takes the formatted start date and due date as its two
            // arguments.
            taskPeriod.setText(getResources().getString(R.string.fromUntil,
                    scheduleTask.getStartDateFormatted(),
                    scheduleTask.getDueDateFormatted()
            ));

            // The complete row is hidden only when both conditions hold. A status of 100 with no
            // completedAt keeps the row visible.
            if(scheduleTask.getStatus() == 100 && scheduleTask.getCompletedAt() != null) {
                complete.setVisibility(View.GONE);
            } else {
                complete.setVisibility(View.VISIBLE);
            }

            completionHandler = new TaskCompletionHandler(scheduleTask);
            // Runs after completion handling and re-checks the same rule. When the task is done it
            // also hides the check-in/check-out button.
            completionHandler.setCompletionObserver(() -> {
               if(scheduleTask.getStatus() == 100 && scheduleTask.getCompletedAt() != null) {
                   complete.setVisibility(View.GONE);
                   hideCheckinCheckout();
               } else {
                   complete.setVisibility(View.VISIBLE);
               }
            });
        }


    }

    @OnClick(R.id.route)
    void onRouteClicked() {
        startActivity(RoutingMapActivity.newIntent(getContext(), scheduleTask));
    }

    @OnClick(R.id.complete)
    void onCompleteClicked() {
        // Null until setupView has run, so clicks before then are ignored.
        if(completionHandler != null) {
            completionHandler.handleCompletion(getContext());
        }
    }

    @OnClick(R.id.checkinCheckout)
    void onCheckinCheckoutClicked() {
        // The presenter reports the outcome back through showCheckinCheckout, hideCheckinCheckout
        // or showLocationError.
        presenter.markLocation();
    }

    @Override
    public void hideCheckinCheckout() {
        checkinCheckout.setVisibility(View.GONE);
    }

    @Override
    public void showCheckinCheckout(int text) {
        // The argument is a string resource id, not literal text.
        checkinCheckout.setText(text);
        checkinCheckout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    public void showLocationError() {
        Log.d("INfoFragment", "locationError");
    }


    /**
     * The overdue check comes first, so a task past its due date and below 100 is red even if
     * partly done. Otherwise 1–99 is yellow, 100 is green, and anything else, such as 0, uses the
     * default drawable. For example, status 50 due yesterday gives red, and status 50 due tomorrow
     * gives yellow.
     */
    private void applyProgressBarColorRule() {
        if(new Date().after(scheduleTask.getDueDate()) && scheduleTask.getStatus() < 100) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circular_progress_bar_red));
        } else {
            if(scheduleTask.getStatus() > 0 && scheduleTask.getStatus() < 100) {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circular_progress_bar_yellow));
            } else if(scheduleTask.getStatus() == 100) {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circular_progress_bar_green));
            } else {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circular_progress_bar));
            }
        }
    }
}
