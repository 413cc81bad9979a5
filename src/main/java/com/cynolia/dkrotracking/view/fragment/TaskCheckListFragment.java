/*
 * Shows a scheduled task's checklist and lets the user tick items by tapping them in the list or
 * by scanning a QR code whose text equals an item's text. onCreateView reads the task from the
 * arguments, builds the list adapter and a QR reader whose listener swaps between the list and the
 * camera view. Both input paths end in saveItemChange, which writes the item to Realm and then
 * queues sync data before starting the queue service. The camera starts only once the CAMERA
 * permission is held, and asks for it first if needed. The reader is stopped on pause and on the
 * first back press while it runs.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.CheckListItem;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.BaseActivity;
import com.cynolia.dkrotracking.view.adapter.CheckListAdapter;
import com.cynolia.dkrotracking.view.custom.NewQRCodeReader;
import com.cynolia.dkrotracking.view.custom.QRCodeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

public class TaskCheckListFragment extends Fragment implements BaseActivity.OnBackPressedListener {

    @BindView(R.id.optionsList)
    RecyclerView optionsView;
    @BindView(R.id.camera)
    PreviewView qrCodeView;
    @BindView(R.id.checkListContainer)
    RelativeLayout checkListContainer;
    @BindView(R.id.qrCodeContainer)
    LinearLayout qrCodeContainer;
    @BindView(R.id.completion)
    TextView completion;
    @BindView(R.id.currentCheck)
    TextView currentCheck;
    @BindView(R.id.invalidQrCodeAlert)
    TextView invalidQRCodeAlert;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise the answer to the camera request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 8132;

    /**
     * Task parcelled into the arguments by newInstance; its checklist items are the objects the
     * adapter shows and both the tap handler and the scanner mutate.
     */
    ScheduleTask scheduleTask;
    CheckListAdapter adapter;
    NewQRCodeReader qrCodeReader;

    private QueueSyncManager queueSyncManager = new QueueSyncManager();

    /**
     * Stores the task in the fragment arguments under the same key that setupFromArguments reads
     * back, so it is available again when the fragment is recreated.
     */
    public static Fragment newInstance(ScheduleTask scheduleTask) {
        Fragment fragment = new TaskCheckListFragment();
        Bundle args = new Bundle();
        args.putParcelable("scheduletask", scheduleTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_task_checklist, container, false);
        // Views must be bound before the setup calls below touch them, and the task must be read
        // before the adapter and the scanner listener use it.
        ButterKnife.bind(this, view);
        setupFromArguments();
        setupCheckListOptions();
        qrCodeReader = new NewQRCodeReader(requireContext(), this, qrCodeView, new QRCodeListener() {
            @Override
            public void onReadingStart() {
                setCameraMode();
            }

            @Override
            public void onValueFound(String value) {
                // Every item whose text equals the scanned value is handled, not just the first.
                // An item that is already done still refreshes the progress text but is not
                // vibrated or saved again.
                boolean found = false;
                for (CheckListItem item : scheduleTask.getCheckListItems()) {
                    if (item.getText().equals(value)) {
                        completion.setVisibility(View.VISIBLE);
                        currentCheck.setVisibility(View.VISIBLE);
                        invalidQRCodeAlert.setVisibility(View.GONE);
                        found = true;

                        if (!item.isDone()) {
                            AndroidHelper.vibrate(getContext(), 300);
                            item.setDone(true);
                            item.setCheckSource("camera");
                            saveItemChange(item);
                        }
                        String checkListCompleted = getString(R.string.completed_check, item.getText());

                        // Example: with 5 items of which 3 are done, the completion string is
                        // formatted with 3 and 5.
                        String checkListCompletion = getString(
                            R.string.checklist_completion,
                            getCompletedItems(),
                            scheduleTask
                                .getCheckListItems()
                                .size()
                        );

                        currentCheck.setText(checkListCompleted);
                        completion.setText(checkListCompletion);
                        adapter.updateItems(scheduleTask.getCheckListItems());
                    }
                }

                // This is checked after every scan, including one that matched nothing; once all
                // items are done the reader is stopped after 2000 ms, so the final progress stays
                // on screen briefly first.
                if (scheduleTask.isCheckListDone()) {
                    new Handler().postDelayed(
                        () -> qrCodeReader.stop(),
                        2000
                    );
                }

                // No item matched: hide the progress texts and show the invalid-code alert in
                // their place.
                if (!found) {
                    completion.setVisibility(View.GONE);
                    currentCheck.setVisibility(View.GONE);
                    invalidQRCodeAlert.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReadingStop() {
                disableCameraMode();
            }
        });
        ((BaseActivity) getActivity()).setOnBackPressedListener(this);
        return view;
    }

    private void setCameraMode() {
        checkListContainer.setVisibility(View.GONE);
        qrCodeContainer.setVisibility(View.VISIBLE);
    }

    private void disableCameraMode() {
        checkListContainer.setVisibility(View.VISIBLE);
        qrCodeContainer.setVisibility(View.GONE);
    }

    private void setupFromArguments() {
        scheduleTask = getArguments().getParcelable("scheduletask");
    }

    private void setupCheckListOptions() {
        // Tapping an item toggles it, so a manual tap can also uncheck an item the camera checked.
        adapter = new CheckListAdapter(item -> {
            item.setDone(!item.isDone());
            item.setCheckSource("manual");
            saveItemChange(item);
        });
        optionsView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionsView.setAdapter(adapter);
        adapter.updateItems(scheduleTask.getCheckListItems());
    }

    private void startQueueService() {
        QueueSyncService.start(getContext());
    }

    /**
     * Starts the scanner at once when the camera permission is already granted; otherwise it asks
     * for it and lets onRequestPermissionsResult start the scanner.
     */
    @OnClick(R.id.fabReadQRCode)
    void onReadQRCodeClicked() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    private void startCamera() {
        qrCodeReader.start(false);
    }

    /**
     * Persists the item locally first, then queues its change for sync.
     */
    private void saveItemChange(CheckListItem item) {
        // try-with-resources closes the Realm instance after the transaction; copyToRealmOrUpdate
        // inserts the item or overwrites the stored copy with the same primary key.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(db -> db.copyToRealmOrUpdate(item));
        }

        // The sync record is stored on the io scheduler and, once that completes, QueueSyncService
        // is started on the main thread.
        queueSyncManager.saveSyncData(
                SyncDataCreator.createSyncDataFrom(item)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(this::startQueueService)
            .subscribe();
    }

    /**
     * Counts done items by scanning the whole checklist; an empty list gives 0.
     */
    private int getCompletedItems() {
        int completed = 0;
        for (CheckListItem item : scheduleTask.getCheckListItems()) {
            if (item.isDone()) {
                completed++;
            }
        }
        return completed;
    }

    @Override
    public boolean onBackPressed() {
        if (qrCodeReader.isRunning()) {
            qrCodeReader.stop();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Stops the scanner whenever the fragment leaves the foreground, whether or not a scan was
        // in progress.
        qrCodeReader.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults, as when the request is cancelled, falls through to the toast
            // just like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(getActivity(), "É necessário permissão para abrir a camera", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
