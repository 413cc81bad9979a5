/*
 * Shows the logged user's alerts through a presenter that calls back into this activity. onResume
 * creates the presenter once and subscribes it, and onPause unsubscribes it. The presenter then
 * fills the screen through the View methods: showAlerts replaces the list, addAlerts appends a
 * page, showEmptyView swaps the list for the empty layout, and hideLoadMore removes the button
 * once no more pages are left.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.databinding.ActivityAlertsBinding;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.ui.AlertUiModel;
import com.cynolia.dkrotracking.view.adapter.AlertsAdapter;
import com.cynolia.dkrotracking.view.contract.AlertsContract;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.cynolia.dkrotracking.view.presenter.AlertsPresenter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The user's alerts, newest page first; older pages are appended with the load-more button.
 */
public class AlertsActivity extends BaseActivity implements AlertsContract.View {

    private ActivityAlertsBinding binding;
    private AlertsContract.Presenter presenter;
    private AlertsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so that its root is the view that gets
        // shown.
        binding = ActivityAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        setupBackToolbarBackButton();

        // Loads the logged user's profile picture into the header; user_no_photo is shown if the
        // load fails.
        Picasso.with(this)
                .load(ImageHelper.getProfileUrlForId(SessionHelper.getUserId()))
                .error(R.drawable.user_no_photo)
                .into(binding.userImage);

        adapter = new AlertsAdapter();
        binding.alerts.setLayoutManager(new LinearLayoutManager(this));
        binding.alerts.setNestedScrollingEnabled(false);
        binding.alerts.setAdapter(adapter);

        // The lambda reads the presenter field when the button is clicked, not now, so it uses the
        // presenter that onResume creates.
        binding.loadMore.setOnClickListener(view -> presenter.loadMore());
    }

    /**
     * Subscribing loads the first page again, so each return to the screen starts from the newest
     * alerts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is built only on the first resume and then reused across pause and resume
        // for this activity instance.
        if (presenter == null) {
            presenter = new AlertsPresenter(this);
        }
        presenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with subscribe in onResume, so the presenter stops calling back while the
        // screen is not in front.
        presenter.unsubscribe();
    }

    @Override
    public void showAlerts(List<AlertUiModel> alerts) {
        // Replacing the list also makes the list and the load-more button visible again, undoing
        // any earlier showEmptyView or hideLoadMore.
        binding.emptyViewLayout.setVisibility(View.GONE);
        binding.alerts.setVisibility(View.VISIBLE);
        binding.loadMore.setVisibility(View.VISIBLE);
        adapter.updateList(alerts);
    }

    @Override
    public void addAlerts(List<AlertUiModel> alerts) {
        // Appends a page to what is shown, without changing visibility.
        adapter.addToList(alerts);
    }

    @Override
    public void showEmptyView() {
        binding.alerts.setVisibility(View.GONE);
        binding.loadMore.setVisibility(View.GONE);
        binding.emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMore() {
        // Only the button is hidden; the alerts already loaded stay on screen.
        binding.loadMore.setVisibility(View.GONE);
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
        showError(message);
    }

    @Override
    public Context getContext() {
        // The presenter gets the activity itself as its Context.
        return this;
    }
}
