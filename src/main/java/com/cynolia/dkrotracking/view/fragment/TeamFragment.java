/*
 * Shows the team's members in a list ordered by getTeamSortedByMessage and opens a chat connection
 * for each of them. TeamPresenter drives the screen through the TeamContract.View callbacks. The
 * presenter is created on the first resume, subscribed on each resume and unsubscribed on pause,
 * while loadTeam runs only when this is the visible page. EventBus chat-list refreshes, received
 * only between onStart and onStop, re-sort the last team that was received.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.model.Person;
import com.cynolia.dkrotracking.model.Team;
import com.cynolia.dkrotracking.model.bus.messages.ChatListRefresh;
import com.cynolia.dkrotracking.view.adapter.TeamListAdapter;
import com.cynolia.dkrotracking.view.contract.TeamContract;
import com.cynolia.dkrotracking.view.presenter.TeamPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamFragment extends BaseFragment implements TeamContract.View {

    @BindView(R.id.teamList)
    RecyclerView teamList;
    @BindView(R.id.emptyViewLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.emptyText)
    TextView emptyText;

    TeamListAdapter adapter;

    TeamPresenter presenter;

    /**
     * Last team passed to updateView; it stays null until the first load, which is why the refresh
     * handler checks it.
     */
    Team team;

    public static Fragment newInstance() {
        return new TeamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        ButterKnife.bind(this, view);
        setupList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created once and reused across later resumes.
        if (presenter == null) {
            presenter = new TeamPresenter(this);
        }
        presenter.subscribe();
        // Only the page the user is on loads now; a hidden page loads later through
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            presenter.loadTeam();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter is null before the first onResume, so a visibility change that early is
        // left to onResume's own visibility check.
        if (presenter != null && isVisibleToUser) {
            presenter.loadTeam();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    private void setupList() {
        adapter = new TeamListAdapter();
        teamList.setLayoutManager(new LinearLayoutManager(getContext()));
        teamList.setAdapter(adapter);
    }

    @Override
    public void updateView(Team team) {
        this.team = team;
        List<Person> persons = team.getTeamSortedByMessage();
        adapter.setItems(persons);
        ChatManager chatManager = ChatManager.getInstance();
        // Chats are opened only while ChatManager holds none, so reloading the team does not
        // connect to each person a second time.
        if (chatManager.isEmpty()) {
            for (Person person : persons) {
                chatManager.connectToChat(person.getUserId());
            }
        }
    }

    @Override
    public void showLoading() {
        // The overlay is shown only while an activity is attached.
        if (getActivity() != null) {
            showLoadingOverlay();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            hideLoadingOverlay();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // An error replaces the list with the empty layout showing the message; hideErrorMessage
        // swaps them back.
        teamList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    @Override
    public void hideErrorMessage() {
        teamList.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListRefreshReceived(ChatListRefresh refresh) {
        if (adapter != null) {
            if (team != null) adapter.setItems(team.getTeamSortedByMessage());
        }
    }
}
