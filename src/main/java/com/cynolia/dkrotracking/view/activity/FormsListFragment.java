/*
 * Lists the forms of one schedule task in a vertical RecyclerView. The task id is put into the
 * fragment arguments by newInstance and read when the view is created. onResume then subscribes
 * FormsPresenter and passes it that id, and the presenter pushes results back through setForms and
 * the loading and error callbacks.
 */
package com.cynolia.dkrotracking.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.schedule.TaskFormUI;
import com.cynolia.dkrotracking.view.adapter.FormsListAdapter;
import com.cynolia.dkrotracking.view.contract.FormsContract;
import com.cynolia.dkrotracking.view.fragment.BaseFragment;
import com.cynolia.dkrotracking.view.presenter.FormsPresenter;

import java.util.List;

public class FormsListFragment
		extends BaseFragment
		implements FormsContract.View {

	FormsPresenter presenter;
	FormsListAdapter adapter;
	RecyclerView.LayoutManager layoutManager;
	/**
	 * Stays 0 when the argument is missing or 0, since setupFromIntent skips the assignment then.
	 */
	long scheduleTaskId;
	@BindView(R.id.forms)
	RecyclerView forms;

	public static Fragment newInstance(ScheduleTask scheduleTask) {
		Fragment frag = new FormsListFragment();
		Bundle bundle = new Bundle();
		// Only the id is stored, so the task object itself is not kept in the arguments.
		bundle.putLong("scheduletask", scheduleTask.getId());
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_forms, container, false);
		ButterKnife.bind(this, view);
		// Runs in onCreateView, which precedes onResume, so scheduleTaskId is set before
		// setScheduleId passes it on.
		setupFromIntent();

		setupRecyclerView();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (presenter == null) {
			presenter = new FormsPresenter(this);
		}
		presenter.subscribe();
		// The presenter is subscribed first, then told which task to load, on every resume.
		presenter.setScheduleId(scheduleTaskId);
	}

	@Override
	public void onPause() {
		if (presenter != null)
			presenter.unsubscribe();

		super.onPause();
	}

	private void setupFromIntent() {
		Bundle bundle = getArguments();
		long param = bundle.getLong("scheduletask");
		// Bundle.getLong returns 0 for a missing key, so 0 is treated as no id.
		if (param != 0){
			scheduleTaskId = param;
		}
	}

	private void setupRecyclerView() {
		adapter = new FormsListAdapter();
		// A LinearLayoutManager with default settings lays the items out vertically.
		layoutManager = new LinearLayoutManager(getContext());
		forms.setLayoutManager(layoutManager);
		forms.setAdapter(adapter);
	}

	@Override
	public void setForms(List<TaskFormUI> forms) {
		adapter.setItems(forms);
	}

	@Override
	public void showErrorMessage(String error) {
		Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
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
	public void close() {

	}
}
