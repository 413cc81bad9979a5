/*
 * Shows schedule tasks in a RecyclerView, one row per task, with dates formatted relative to a
 * fixed reference date, completion info, per-row action buttons, and a status colour and icon that
 * are repainted every minute. The adapter registers on the default EventBus only while it is
 * attached to a RecyclerView. Completing a task from a row posts the string "TASK_UPDATED" on that
 * bus, and every registered adapter then redraws all of its rows. Each holder keeps the task it
 * shows and an Rx subscription that repaints the status. That subscription is restarted on each
 * bind, disposed when the row leaves the window, and started again when the row returns.
 */
package com.cynolia.dkrotracking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.manager.ScheduleManager;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.activity.RoutingMapActivity;
import com.cynolia.dkrotracking.view.activity.ScheduleTaskDetailsActivity;
import com.cynolia.dkrotracking.view.helper.TaskCompletionHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TasksListAdapter extends RecyclerView.Adapter<TasksListAdapter.TaskItemViewHolder> {
    /**
     * Replaced wholesale by setItems and stored by reference, so later changes the caller makes to
     * the passed list change what the adapter reads.
     */
    private List<ScheduleTask> tasks = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime, and every row's start and due times are formatted relative
     * to it.
     */
    private Date referenceDate;
    /**
     * A single instance is handed to every holder this adapter creates.
     */
    private ScheduleManager scheduleManager = new ScheduleManager();

    public TasksListAdapter(Date referenceDate) {
        this.referenceDate = referenceDate;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration here pairs with the unregister in onDetachedFromRecyclerView, so the
        // adapter receives bus events only while it drives a list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item, parent, false);
        return new TaskItemViewHolder(view, scheduleManager);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        // Runs on every reuse of a holder, and bind restarts that holder's status timer for the
        // new task.
        holder.bind(tasks.get(position), referenceDate);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Redraws every row with no diffing.
     */
    public void setItems(List<ScheduleTask> items){
        this.tasks = items;
        notifyDataSetChanged();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whatever thread posted it. Every String
     * posted to the default bus arrives here, but only "TASK_UPDATED", compared without regard to
     * case, triggers the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTasksUpdate(String event) {
        if (event.equalsIgnoreCase("TASK_UPDATED")){
            notifyDataSetChanged();
        }
    }

    /**
     * Static because it posts to the shared bus rather than to one adapter, so every registered
     * adapter refreshes, not only the one owning the row.
     */
    private static void notifyTaskUpdated(){
        EventBus.getDefault().post("TASK_UPDATED");
    }

    /**
     * Row holder that shows one task and keeps that task's status icon and colour current while
     * the row is on screen.
     */
    static class TaskItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mainLayout)
        RelativeLayout mainLayout;
        @BindView(R.id.tag)
        View tagView;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.completionExpectedAt)
        TextView date;
        @BindView(R.id.completedAt)
        TextView completedAt;
        @BindView(R.id.routeButton)
        LinearLayout routeButton;
        @BindView(R.id.formsButton)
        LinearLayout formsButton;
        @BindView(R.id.completeButton)
        LinearLayout completeButton;
        @BindView(R.id.optionsButtons)
        LinearLayout optionsButtons;
        @BindView(R.id.timeDivider)
        View timeDivider;
        @BindView(R.id.statusImage)
        ImageView statusImage;

        ScheduleManager scheduleManager;
        // Periodic status refresh for the currently bound task
        Disposable statusUpdates;
        /**
         * The task from the most recent bind. It is null before the first bind, and the attach
         * listener checks it before restarting updates.
         */
        ScheduleTask boundTask;

        public TaskItemViewHolder(@NonNull View itemView, ScheduleManager scheduleManager) {
            super(itemView);
            this.scheduleManager = scheduleManager;
            ButterKnife.bind(this, itemView);
            // Detaching disposes the timer so off-screen rows stop repainting. Reattaching
            // restarts it only when a task is bound and no live subscription remains.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (boundTask != null && (statusUpdates == null || statusUpdates.isDisposed())) {
                        startStatusUpdates();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (statusUpdates != null) {
                        statusUpdates.dispose();
                    }
                }
            });
        }

        /**
         * The previous subscription is disposed first so a holder never runs two timers, for
         * example when a recycled row is bound to a new task.
         */
        private void startStatusUpdates() {
            if (statusUpdates != null) {
                statusUpdates.dispose();
            }
            // The local copy pins the task for this subscription's lambdas, even if boundTask
            // changes later.
            ScheduleTask scheduleTask = boundTask;
            // interval emits only after the first minute, so doOnSubscribe paints the initial
            // state right away; the callbacks capture scheduleTask and keep running until the next
            // bind or until the row leaves the window.
            statusUpdates = Observable.interval(1, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> {
                        tagView.setBackgroundResource(scheduleTask.getPrimaryColor());
                        statusImage.setImageResource(scheduleTask.getTaskStatusIcon());
                    })
                    .subscribe(aLong -> {
                        tagView.setBackgroundResource(scheduleTask.getPrimaryColor());
                        statusImage.setImageResource(scheduleTask.getTaskStatusIcon());
                    }, e -> FirebaseCrashlytics.getInstance().recordException(e));
        }

        /**
         * Sets boundTask and starts the status updates before filling the text, so the tag colour
         * and status icon are painted on bind.
         */
        public void bind(ScheduleTask scheduleTask, Date referenceDate) {
            boundTask = scheduleTask;
            startStatusUpdates();

            description.setText(scheduleTask.getName());
            // When the start and due dates are equal, only the due time is shown. Otherwise both
            // are shown, each formatted relative to referenceDate.
            if (scheduleTask.getDueDate().equals(scheduleTask.getStartDate())){
                date.setText(itemView.getContext()
                        .getString(R.string.expected_completion_time, DateHelper.formatAsHourAndDateDiff(scheduleTask.getDueDate(), referenceDate)));
            }else {
                date.setText(itemView.getContext()
                        .getString(R.string.expected_completion_time_with_start,
                                DateHelper.formatAsHourAndDateDiff(scheduleTask.getStartDate(), referenceDate),
                                DateHelper.formatAsHourAndDateDiff(scheduleTask.getDueDate(), referenceDate)));
            }

            // The completion line appears only when status is exactly 100 and completedAt is set,
            // and it is formatted relative to the due date. Status 100 with a null completedAt
            // hides it.
            if (scheduleTask.getStatus() == 100 && scheduleTask.getCompletedAt() != null){
                timeDivider.setVisibility(View.VISIBLE);
                completedAt.setVisibility(View.VISIBLE);
                completedAt.setText(itemView.getContext()
                    .getString(R.string.completed_at, DateHelper.formatAsHourAndDateDiff(scheduleTask.getCompletedAt(), scheduleTask.getDueDate())));
            }else {
                timeDivider.setVisibility(View.GONE);
                completedAt.setVisibility(View.GONE);
            }

            // The button bar shows only for an owner whose task status is below 100. Status 100,
            // or a task the user does not own, hides the whole bar.
            if (scheduleTask.isOwner() && scheduleTask.getStatus() < 100){
                optionsButtons.setVisibility(View.VISIBLE);
                // A latitude of exactly 0 is treated like a missing location, so the route button
                // is hidden in that case.
                if (scheduleTask.getLocation() != null && scheduleTask.getLocation().getLat() != 0 ){
                    routeButton.setVisibility(View.VISIBLE);
                }else {
                    routeButton.setVisibility(View.GONE);
                }
                if (!scheduleTask.hasForms()){
                    formsButton.setVisibility(View.GONE);
                }else {
                    formsButton.setVisibility(View.VISIBLE);
                }
            }else {
                optionsButtons.setVisibility(View.GONE);
            }

            // All click listeners are set again on every bind, so a recycled row never acts on the
            // task it showed before.
            routeButton.setOnClickListener(view -> view.getContext().startActivity(RoutingMapActivity.newIntent(view.getContext(), scheduleTask)));
            formsButton.setOnClickListener(view -> view.getContext().startActivity(ScheduleTaskDetailsActivity.newIntent(view.getContext(), scheduleTask, ScheduleDetailsPagerAdapter.FORMS_PAGE)));
            // A new TaskCompletionHandler is created per click. Its completion observer posts
            // "TASK_UPDATED", which makes every registered adapter redraw.
            completeButton.setOnClickListener(v -> {
                TaskCompletionHandler handler = new TaskCompletionHandler(scheduleTask);
                handler.setCompletionObserver(TasksListAdapter::notifyTaskUpdated);
                handler.handleCompletion(v.getContext());
            });

            // Non-owners get a null listener, which clears any listener left from an owned task
            // this row showed before.
            if (scheduleTask.isOwner()){
                mainLayout.setOnClickListener(view -> view.getContext().startActivity(ScheduleTaskDetailsActivity.newIntent(view.getContext(), scheduleTask)));
            } else {
                mainLayout.setOnClickListener(null);
            }
        }
    }
}
