/*
 * Opens a conversation with the Person passed in the intent, builds a ChatPresenter for that
 * person and draws the stored room's messages in a list that stacks from the bottom. The activity
 * listens on the EventBus between onStart and onStop, while the presenter is subscribed between
 * onResume and onPause. Each resume and each refresh event calls showMessages, which reads the
 * room from the presenter again. The view methods at the end let the presenter clear the input,
 * toggle the overlay and show errors.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolia.dkrotracking.databinding.ActivityChatBinding;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.Person;
import com.cynolia.dkrotracking.model.bus.messages.ChatMessageRefresh;
import com.cynolia.dkrotracking.model.bus.messages.UserConnected;
import com.cynolia.dkrotracking.model.chat.ChatRoomUI;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.view.adapter.ChatMessagesAdapter;
import com.cynolia.dkrotracking.view.contract.ChatContract;
import com.cynolia.dkrotracking.view.presenter.ChatPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation with one person. Messages are read from the stored chat room and redrawn whenever
 * ChatManager posts a ChatMessageRefresh.
 */
public class ChatActivity extends BaseActivity implements ChatContract.ChatView {

    private static final String PERSON_EXTRA = "person";

    private ActivityChatBinding binding;
    private ChatContract.Presenter presenter;
    private ChatMessagesAdapter adapter;
    private Person person;

    public static Intent newIntent(Context context, Person person) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(PERSON_EXTRA, person);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The person is used right away for the presenter, the title and the user map, so the
        // activity must be started through newIntent with a person set.
        person = getIntent().getParcelableExtra(PERSON_EXTRA);
        presenter = new ChatPresenter(this, person);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(person.getDisplayName());
        setupBackToolbarBackButton();

        setupMessagesList();

        binding.sendButton.setOnClickListener(view -> {
            String message = binding.messageField.getText().toString();
            // Blank or whitespace-only input is not sent, while the text that is sent keeps its
            // spaces; for example "  " is skipped but " oi " goes out as " oi ".
            if (!message.trim().isEmpty()) {
                presenter.sendMessage(message);
            }
        });
        binding.calendarText.setText("Carregar mensagens anteriores");
        // Messages older than the first stored one are asked from the server; they arrive as a
        // ChatMessageRefresh.
        binding.calendarLayout.setOnClickListener(view -> presenter.fetchHistory());
    }

    private void setupMessagesList() {
        // Only the other person's name is needed; the logged user's own bubbles carry no name.
        Map<Long, String> chatUsers = new HashMap<>();
        // Bubbles are named by user id, so the key is the other person's id; the logged user's id
        // goes to the adapter on its own.
        chatUsers.put(person.getUserId(), person.getDisplayName());
        adapter = new ChatMessagesAdapter(SessionHelper.getUserId(), chatUsers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the input field.
        layoutManager.setStackFromEnd(true);
        binding.messages.setLayoutManager(layoutManager);
        binding.messages.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are missed, but onResume redraws from the
        // stored room, so nothing stays stale.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is subscribed before showMessages runs, so the read mark sent there goes
        // through an active subscription.
        presenter.subscribe();
        showMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    /**
     * The room is null until the chat connection has stored it; showing its last message also marks
     * the conversation read.
     */
    private void showMessages() {
        ChatRoomUI chatRoom = presenter.getChatRoom();
        if (chatRoom == null) {
            return;
        }
        adapter.setMessages(chatRoom.getMessages());
        MessageUI lastMessage = chatRoom.getLastMessage();
        if (lastMessage != null) {
            // Scrolls to the newest bubble before the conversation is marked read.
            binding.messages.scrollToPosition(adapter.getItemCount() - 1);
            presenter.readMessage(lastMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageRefresh(ChatMessageRefresh refresh) {
        // MAIN thread mode makes the adapter and the list change on the UI thread, whatever thread
        // posted the event.
        showMessages();
    }

    /**
     * A new user connection clears the joined rooms in ChatManager, so this chat is joined again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserConnected(UserConnected userConnected) {
        presenter.reconnect();
    }

    @Override
    public void clearMessageField() {
        binding.messageField.setText("");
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
        return this;
    }
}
