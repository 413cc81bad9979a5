package com.cynolia.dkrotracking.view.profile.logs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolia.dkrotracking.databinding.LogFormItemBinding;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.FormLog;
import com.cynolia.dkrotracking.service.QueueSyncService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One row per form log: the form's name and a button that queues the logged sync data again and
 * starts the upload.
 */
public class LogFormAdapter extends RecyclerView.Adapter<LogFormAdapter.LogFormViewHolder> {

    /**
     * Held by reference, so the caller's list must not change without notifying the adapter.
     */
    private final List<FormLog> logs;
    /**
     * One manager per adapter, shared by all of its rows.
     */
    private final QueueSyncManager queueSyncManager = new QueueSyncManager();

    public LogFormAdapter(List<FormLog> logs) {
        this.logs = logs;
    }

    @NonNull
    @Override
    public LogFormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        return new LogFormViewHolder(LogFormItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LogFormViewHolder holder, int position) {
        holder.bind(logs.get(position));
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * The queue write runs on the io scheduler; the upload starts once it completes.
     */
    private void resend(Context context, FormLog log) {
        // QueueSyncService.start runs on the main thread and only when the write completes without
        // error.
        queueSyncManager.saveSyncData(log.getSyncData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> QueueSyncService.start(context))
                .subscribe();
    }

    class LogFormViewHolder extends RecyclerView.ViewHolder {

        private final LogFormItemBinding binding;

        LogFormViewHolder(LogFormItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener is replaced on every bind, so a recycled row never resends an earlier log.
         */
        void bind(FormLog log) {
            binding.formName.setText(log.getFormName());
            // The log is captured per bind; itemView's context is used because the adapter holds
            // none.
            binding.resendButton.setOnClickListener(view -> resend(itemView.getContext(), log));
        }
    }
}
