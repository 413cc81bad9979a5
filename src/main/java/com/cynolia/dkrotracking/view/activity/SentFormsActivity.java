/*
 * Sets up the list and its adapter, then asks SentFormsPresenter for the statistics of the logged
 * user's id; the presenter answers through showStatistics, which hands the groups to the adapter.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolia.dkrotracking.databinding.ActivitySentFormsBinding;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.ui.SentFormsGroupUiModel;
import com.cynolia.dkrotracking.view.adapter.SentFormHeaderAdapter;
import com.cynolia.dkrotracking.view.contract.SentFormsContract;
import com.cynolia.dkrotracking.view.presenter.SentFormsPresenter;

import java.util.List;

/**
 * The logged user's sent forms, grouped under expandable headers.
 */
public class SentFormsActivity extends BaseActivity implements SentFormsContract.View {

    private ActivitySentFormsBinding binding;
    private SentFormsContract.Presenter presenter;
    private SentFormHeaderAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, SentFormsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySentFormsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter is attached before the request is made, so showStatistics always finds it in
        // place.
        adapter = new SentFormHeaderAdapter();
        binding.rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStatistics.setAdapter(adapter);

        presenter = new SentFormsPresenter(this);
        presenter.requestStatistics(SessionHelper.getUserId());
    }

    @Override
    public void showStatistics(List<SentFormsGroupUiModel> stats) {
        // Each answer replaces the adapter's groups with the new ones.
        adapter.setData(stats);
    }
}
