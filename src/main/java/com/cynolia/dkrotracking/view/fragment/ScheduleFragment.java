/*
 * Shows one user's tasks for one day in a list, with the user id and date carried in the fragment
 * arguments and read back in onCreate. The presenter is created on the first resume and kept for
 * the fragment's life. While the fragment is resumed it stays subscribed, registered on the bus
 * and asked to load; onPause undoes both steps in reverse order. Results come back through the
 * ScheduleContract.View callbacks, which swap the list items, toggle the empty view and drive the
 * swipe-refresh spinner. An event from UpdateTaskListIntentService triggers a fresh read.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolia.dkrotracking.databinding.FragmentScheduleBinding;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.service.UpdateTaskListIntentService;
import com.cynolia.dkrotracking.view.adapter.TasksListAdapter;
import com.cynolia.dkrotracking.view.contract.ScheduleContract;
import com.cynolia.dkrotracking.view.presenter.SchedulePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One day of a user's schedule. Resuming reads the stored tasks; pulling to refresh asks the
 * server.
 */
public class ScheduleFragment extends BaseFragment implements ScheduleContract.View {

    private static final String ARG_USER_ID = "userId";
    private static final String ARG_DATE = "date";

    private FragmentScheduleBinding binding;
    private ScheduleContract.Presenter presenter;
    private TasksListAdapter adapter;
    private long userId;
    private Date date;

    /**
     * Arguments survive the system recreating the fragment, unlike constructor parameters. Only
     * fragments built here carry the two keys that onCreate reads.
     */
    public static Fragment newInstance(long userId, Date date) {
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_USER_ID, userId);
        // Date is Serializable, so it travels in the Bundle and comes back as an object that
        // onCreate casts to Date.
        arguments.putSerializable(ARG_DATE, date);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong(ARG_USER_ID);
        date = (Date) getArguments().getSerializable(ARG_DATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScheduleBinding.inflate(inflater, container, false);

        // The adapter gets the date once, and the fragment keeps the same date for its whole life.
        adapter = new TasksListAdapter(date);
        binding.tasksList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tasksList.setAdapter(adapter);

        // The lambda reads presenter only when the user pulls, which can happen only after
        // onResume has created it.
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadScheduleForUserAtDate(userId, date, true));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the fragment outlives its view and should keep no reference to the
        // destroyed layout.
        binding = null;
    }

    /**
     * The bus registration follows the presenter's subscription, so a task-list update is only
     * handled while the presenter can load.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Kept across pause and resume, so the same presenter is subscribed again each time.
        if (presenter == null) {
            presenter = new SchedulePresenter(this);
        }
        presenter.subscribe();
        EventBus.getDefault().register(this);
        presenter.loadScheduleForUserAtDate(userId, date, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is the reverse of onResume: the bus goes first, so onTaskListUpdated cannot run
        // after the presenter has unsubscribed.
        EventBus.getDefault().unregister(this);
        presenter.unsubscribe();
    }

    /**
     * Posted after UpdateTaskListIntentService has stored fresh tasks, so they are read back from
     * the local store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskListUpdated(UpdateTaskListIntentService.UpdateTaskListEvent event) {
        presenter.loadScheduleForUserAtDate(userId, date, false);
    }

    @Override
    public void updateView(List<ScheduleTask> tasksForDay) {
        // Only the adapter's items are replaced here; the empty view is switched by its own two
        // callbacks.
        adapter.setItems(tasksForDay);
    }

    @Override
    public void hideEmptyView() {
        binding.emptyViewLayout.setVisibility(View.GONE);
        binding.tasksList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyViewWithMessage(String message) {
        binding.tasksList.setVisibility(View.GONE);
        binding.emptyViewLayout.setVisibility(View.VISIBLE);
        binding.emptyText.setText(message);
    }

    @Override
    public void showLoading() {
        // This is the same spinner the pull gesture starts, and it keeps turning until hideLoading
        // is called.
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
