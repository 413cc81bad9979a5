/*
 * Reads the task from the fragment arguments when the view is created and prepares an empty list.
 * On each resume the presenter is subscribed and asked for the files of that task's id; it replies
 * through showFiles, the loading methods and showErrorMessage. The loading overlay belongs to the
 * hosting BaseActivity. On pause the presenter is unsubscribed.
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

import com.cynolia.dkrotracking.databinding.FragmentFilesListBinding;
import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.view.adapter.FilesListAdapter;
import com.cynolia.dkrotracking.view.contract.FileListContract;
import com.cynolia.dkrotracking.view.presenter.FileListPresenter;

import java.util.List;

/**
 * Files attached to one task, read from the local store each time the page resumes.
 */
public class FilesListFragment extends BaseFragment implements FileListContract.View {

    private FragmentFilesListBinding binding;
    private FileListContract.Presenter presenter;
    private ScheduleTask scheduleTask;

    public static Fragment newInstance(ScheduleTask scheduleTask) {
        FilesListFragment fragment = new FilesListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ScheduleTask.BUNDLE_TAG, scheduleTask);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFilesListBinding.inflate(inflater, container, false);
        // The arguments must have been set by newInstance; the task is read again each time the
        // view is recreated.
        scheduleTask = getArguments().getParcelable(ScheduleTask.BUNDLE_TAG);
        binding.filesList.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view inside a pager, so the binding is dropped and rebuilt
        // in onCreateView.
        binding = null;
    }

    /**
     * The presenter's container only exists after subscribe, so loadFiles must come after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // One presenter is created and reused across resumes, with subscribe and unsubscribe
        // paired to onResume and onPause.
        if (presenter == null) {
            presenter = new FileListPresenter(this);
        }
        presenter.subscribe();
        presenter.loadFiles(scheduleTask.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showFiles(List<File> files) {
        // A new adapter is built for each result, replacing the previous list rather than updating
        // it.
        binding.filesList.setAdapter(new FilesListAdapter(files, getActivity()));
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
        // Uses a Toast directly because showError on BaseActivity is protected and cannot be
        // called from the fragment.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
