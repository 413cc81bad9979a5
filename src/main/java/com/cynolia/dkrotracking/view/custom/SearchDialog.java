/*
 * Address search dialog that wraps the dialog_search layout in an AlertDialog and sets up a
 * suggestions list, a presenter and a text watcher. Typing three or more characters asks the
 * presenter to search, and it sends matching strings back through updateResults. Tapping a
 * suggestion or confirming sends text to presenter.select, and complete then dismisses the dialog
 * and gives the AddressSuggestion to the host activity. The host activity must implement
 * SearchListener, since several paths cast getActivity() to it.
 */
package com.cynolia.dkrotracking.view.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.AddressSuggestion;
import com.cynolia.dkrotracking.view.adapter.StringsListAdapter;
import com.cynolia.dkrotracking.view.contract.SearchContract;
import com.cynolia.dkrotracking.view.presenter.SearchAddressPresenter;

import java.util.List;

public class SearchDialog extends DialogFragment implements SearchContract.View {

    private SearchContract.Presenter presenter;
    private StringsListAdapter adapter;

    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.suggestions)
    RecyclerView suggestions;

    public static DialogFragment newInstance() {
        return new SearchDialog();
    }

    /**
     * Callbacks the host activity implements to receive the chosen address or learn that the
     * dialog closed.
     */
    public interface SearchListener {
        void onSearchComplete(AddressSuggestion suggestion);

        void onDismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_search, null, false);

        // Binding must come before the setup calls below, because they use address and
        // suggestions.
        ButterKnife.bind(this, layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(layout);
        // Confirm passes the raw typed text to presenter.select rather than a chosen list entry.
        builder.setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> presenter.select(address.getText().toString()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    ((SearchListener) getActivity()).onDismiss();
                    dialog.dismiss();
                });

        final AlertDialog dialog = builder.create();

        // The adapter and watcher lambdas read presenter only when they fire, so creating the
        // presenter after the RecyclerView is fine.
        setupRecyclerView();
        setupPresenter();
        setupSearch();

        return dialog;
    }

    private void setupRecyclerView() {
        adapter = new StringsListAdapter(suggestion -> presenter.select(suggestion));

        suggestions.setAdapter(adapter);
        suggestions.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupPresenter() {
        // An existing presenter is kept if onCreateDialog runs again on the same fragment, but
        // subscribe is called each time.
        if (presenter == null) {
            presenter = new SearchAddressPresenter(this);
        }

        presenter.subscribe();
    }

    private void setupSearch() {
        address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching starts at three characters. Shorter text triggers nothing and leaves
                // the current list as it is.
                if (s.length() >= 3) {
                    presenter.performSearch(s.toString());
                }
            }
        });
    }

    @Override
    public void updateResults(List<String> results) {
        // Each result set replaces the adapter's list.
        adapter.setList(results);
    }

    @Override
    public void complete(AddressSuggestion suggestion) {
        // Dismissing also reaches the onDismiss override below, so the host gets onDismiss as well
        // as onSearchComplete.
        dismiss();

        ((SearchListener) getActivity()).onSearchComplete(suggestion);
    }

    /**
     * Loading and error callbacks from the presenter do nothing in this dialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * Every dismissal passes through here, so the host always hears that the dialog closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        ((SearchListener) getActivity()).onDismiss();
    }
}
