/*
 * Shows the user's work log and the buttons for marking journey start, exit, enter and journey
 * end. Each button sends its TimeTrackingType to the presenter. The presenter's calls to the
 * apply*State methods decide which buttons show, and updateHoursList and setActivityHours fill in
 * the log. The presenter is created on the first resume and is subscribed only while this page is
 * both resumed and visible to the user.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.constant.TimeTrackingType;
import com.cynolia.dkrotracking.model.ui.TimeTrackViewItem;
import com.cynolia.dkrotracking.service.LocationService;
import com.cynolia.dkrotracking.view.adapter.WorklogAdapter;
import com.cynolia.dkrotracking.view.contract.TimeTrackingContract;
import com.cynolia.dkrotracking.view.presenter.TimeTrackingPresenter;

import java.util.List;

public class TimeTrackingFragment extends Fragment implements TimeTrackingContract.View {

    @BindView(R.id.markEnterButton)
    Button markEnterButton;
    @BindView(R.id.startJourneyButton)
    Button startJourneyButton;
    @BindView(R.id.endJourneyExitContainer)
    LinearLayout endJourneyExitContainer;
    @BindView(R.id.labelActivityTime)
    TextView labelActivityTime;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.worklogList)
    RecyclerView worklogList;
    @BindView(R.id.workedHours)
    TextView workedHours;

    private WorklogAdapter worklogAdapter;

    TimeTrackingContract.Presenter presenter;

    public static Fragment newInstance() {
        return new TimeTrackingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_tracking, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created once. The first resume may happen while this page is hidden, so subscribing
        // waits until it is visible.
        if (presenter == null) {
            presenter = new TimeTrackingPresenter(this);
        }
        if (getUserVisibleHint()) {
            presenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        // Unsubscribes without a null check; the presenter is always set by this point because
        // onResume runs before onPause.
        presenter.unsubscribe();
        super.onPause();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout places adapter item 0 at the bottom, so the last item of the list is
        // shown at the top.
        layoutManager.setReverseLayout(true);
        worklogList.setLayoutManager(layoutManager);
        worklogAdapter = new WorklogAdapter();
        worklogList.setAdapter(worklogAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first onResume there is no presenter, and onResume then checks visibility
        // itself; after that, switching pages subscribes or unsubscribes to match.
        if (presenter != null) {
            if (isVisibleToUser) {
                presenter.subscribe();
            } else {
                presenter.unsubscribe();
            }
        }
    }

    @Override
    public void updateHoursList(List<TimeTrackViewItem> timeTracks) {
        // An empty list only swaps in the empty layout; the adapter keeps whatever items it
        // already had, hidden behind it.
        if (timeTracks.size() > 0) {
            worklogAdapter.updateTimeTracksList(timeTracks);
            mainLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startTrackingLocationService() {
        // Starts LocationService with an explicit intent on the fragment's context.
        Intent serviceIntent = new Intent(getContext(), LocationService.class);
        getContext().startService(serviceIntent);
    }

    @Override
    public void setActivityHours(String time) {
        workedHours.setText(time);
    }

    @Override
    public void applyJourneyStartState() {
        // Journey start and enter mark produce the same layout: only the end-journey/exit
        // container is shown.
        startJourneyButton.setVisibility(View.GONE);
        markEnterButton.setVisibility(View.GONE);
        endJourneyExitContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyExitMarkState() {
        startJourneyButton.setVisibility(View.GONE);
        // After an exit mark, only the enter button is offered.
        markEnterButton.setVisibility(View.VISIBLE);
        endJourneyExitContainer.setVisibility(View.GONE);
    }

    @Override
    public void applyEnterMarkState() {
        startJourneyButton.setVisibility(View.GONE);
        markEnterButton.setVisibility(View.GONE);
        endJourneyExitContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyJourneyEndState() {
        // With the journey ended, only the start button remains.
        startJourneyButton.setVisibility(View.VISIBLE);
        markEnterButton.setVisibility(View.GONE);
        endJourneyExitContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    // Mark type codes: 1 journey start, 2 exit, 3 enter, 4 journey end
    @OnClick(R.id.startJourneyButton)
    public void clickStartJourney() {
        // startJourneyButton is shown by applyJourneyEndState and hidden by the other three state
        // methods.
        presenter.markTime(TimeTrackingType.JOURNEY_START);
    }

    @OnClick(R.id.endJourneyButton)
    public void clickEndJourney() {
        presenter.markTime(TimeTrackingType.JOURNEY_END);
    }

    @OnClick(R.id.markEnterButton)
    public void clickMarkEnter() {
        // Among the state methods, only applyExitMarkState makes markEnterButton visible.
        presenter.markTime(TimeTrackingType.ENTER_MARK);
    }

    @OnClick(R.id.markExitButton)
    public void clickMarkExit() {
        presenter.markTime(TimeTrackingType.EXIT_MARK);
    }
}
