/*
 * Shows the files attached to one schedule task, read from the local schedule store. `subscribe`
 * creates the disposable container, and `loadFiles` needs it, so `subscribe` must be called first.
 */
package com.cynolia.dkrotracking.view.presenter;

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.view.contract.FileListContract;

import io.reactivex.disposables.CompositeDisposable;

public class FileListPresenter implements FileListContract.Presenter {

    private final FileListContract.View view;
    private CompositeDisposable disposable;
    private LocalScheduleDS scheduleDS;

    public FileListPresenter(FileListContract.View view) {
        this.scheduleDS = new LocalScheduleDS();
        this.view = view;
    }

    @Override
    public void loadFiles(long taskId) {
        // No schedulers are set, so the task is read and the view updated on whatever thread
        // `getTaskById` emits on.
        disposable.add(scheduleDS.getTaskById(taskId).subscribe((task) -> {
            view.showFiles(task.getFiles());
        }));
    }

    @Override
    public void subscribe() {
        disposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
