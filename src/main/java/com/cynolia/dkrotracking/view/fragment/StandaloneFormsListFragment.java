/*
 * Lists standalone forms, with pull-to-refresh and an empty-state text, and lets the user scan a
 * QR code to open a form pre-filled with answers. The presenter is created on the first resume,
 * subscribed on every resume and unsubscribed on pause. It reaches the screen through setForms,
 * showLoading, hideLoading, openForm, openFormWithData and showErrorMessage. The QR button checks
 * camera permission before starting the reader. The reader's callbacks switch the screen between
 * camera mode and list mode, and parsed codes go to presenter.openQRCode. The fragment also
 * registers as the activity's back listener, so back stops a running scan.
 */
package com.cynolia.dkrotracking.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.QuestionAnswer;
import com.cynolia.dkrotracking.model.ui.standaloneformuimodel.StandaloneFormUiModel;
import com.cynolia.dkrotracking.utilities.RecyclerViewEmptyViewExtensionsKt;
import com.cynolia.dkrotracking.view.activity.BaseActivity;
import com.cynolia.dkrotracking.view.activity.StandaloneFormActivity;
import com.cynolia.dkrotracking.view.adapter.StandaloneFormListAdapter;
import com.cynolia.dkrotracking.view.contract.StandaloneFormsContract;
import com.cynolia.dkrotracking.view.custom.NewQRCodeReader;
import com.cynolia.dkrotracking.view.custom.QRCodeListener;
import com.cynolia.dkrotracking.view.presenter.StandaloneFormsListPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class StandaloneFormsListFragment extends BaseFragment implements StandaloneFormsContract.View,
        BaseActivity.OnBackPressedListener {

    @BindView(R.id.forms)
    RecyclerView forms;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.fabReadQRCode) FloatingActionButton fabReadQRCode;
    @BindView(R.id.camera)
    PreviewView cameraView;
    @BindView(R.id.emptyText)
    TextView emptyText;

    /**
     * Null until the first onResume. The swipe-refresh listener relies on it existing by the time
     * the user pulls.
     */
    StandaloneFormsListPresenter presenter;
    RecyclerView.LayoutManager layoutManager;
    StandaloneFormListAdapter adapter;

    /**
     * Built in onCreateView and used by onPause, startCamera and onBackPressed.
     */
    private NewQRCodeReader qrCodeReader;

    /**
     * Identifies this fragment's camera request when the result comes back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 8132;

    public static Fragment newInstance() {
        return new StandaloneFormsListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forms_new, container, false);
        ButterKnife.bind(this, view);

        setupSwipeToRefreshLayout();
        // The recycler must be set up before the empty-view observer, because that step calls
        // adapter.setItems.
        setupRecyclerView();
        setupEmptyViewObserver();
        // Starts in list mode, with the preview hidden and the QR button shown.
        setCameraModeOff();
        setupQrCodeReader();

        ((BaseActivity)getActivity()).setOnBackPressedListener(this);

        return view;
    }

    private void setupQrCodeReader() {
        qrCodeReader = new NewQRCodeReader(requireContext(), this, cameraView, new QRCodeListener() {
            @Override
            public void onReadingStart() {
                setCameraModeOn();
            }

            @Override
            public void onValueFound(@NonNull String value) {
                // Case-insensitive match anywhere in the scanned text. Only matching codes are
                // opened, but every code is still parsed.
                boolean appForm = value.toLowerCase().contains("appform");

                try {
                    // For example, "x/appform?id=12&name=My%20Form&7=yes" splits into "id=12",
                    // "name=My%20Form" and "7=yes". The first parameter's value "12" becomes
                    // formId whatever its key is. The name is URI-decoded to "My Form", and
                    // "7=yes" becomes an answer for question 7. A code with no "?", a parameter
                    // with nothing after "=", or a non-numeric key throws, and the catch below
                    // ignores it.
                    String[] propertiesWithIds = value.split("\\?")[1].split("&");
                    String formId = propertiesWithIds[0].split("=")[1];

                    List<QuestionAnswer> answers = new ArrayList<>();
                    String formName = "";

                    for (int i = 1; i < propertiesWithIds.length; i++) {
                        String[] keyValue = propertiesWithIds[i].split("=");

                        if(keyValue[0].equals("name")) {
                            formName = Uri.decode(keyValue[1]);
                        } else {
                            answers.add(new QuestionAnswer(Long.valueOf(keyValue[0]), Uri.decode(keyValue[1])));
                        }
                    }

                    if(appForm && formId != null) {
                        presenter.openQRCode(formId, formName, answers);
                    }
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // Codes that do not match the expected format are ignored.
                }
            }

            @Override
            public void onReadingStop() {
                setCameraModeOff();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if(presenter == null) {
            presenter = new StandaloneFormsListPresenter(this);
        }

        // The reader was stopped in onPause, so the list view is restored on return.
        setCameraModeOff();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        if(presenter != null) presenter.unsubscribe();
        // Stops scanning while the fragment is paused.
        qrCodeReader.stop();
        super.onPause();
    }

    private void setupSwipeToRefreshLayout() {
        swipeToRefresh.setOnRefreshListener(() -> presenter.tryAgain());
    }

    private void setupRecyclerView() {
        adapter = new StandaloneFormListAdapter();

        layoutManager = new LinearLayoutManager(getContext());
        forms.setLayoutManager(layoutManager);
        forms.setAdapter(adapter);
    }

    private void setupEmptyViewObserver() {
        // The first callback hides the list and shows the empty text, and the second does the
        // opposite.
        RecyclerViewEmptyViewExtensionsKt.setupEmptyStateObserver(
                forms,
                () -> {
                    forms.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);

                    return Unit.INSTANCE;
                },
                () -> {
                    forms.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);

                    return Unit.INSTANCE;
                }
        );
        // Runs after the observer is attached, so the list starts empty with observing already in
        // place.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void close() {
    }

    @Override
    public void setForms(List<StandaloneFormUiModel> forms) {
          adapter.setItems(forms);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }


    @Override
    public void openForm(String formId) {
       startActivity(StandaloneFormActivity.newIntent(getContext(), formId));
    }

    @Override
    public void openFormWithData(String formId, String formName, List<QuestionAnswer> answers) {
        // The cast needs the list to be an ArrayList at runtime. The list built in onValueFound is
        // one.
        startActivity(StandaloneFormActivity.newIntent(getContext(), formId, formName, (ArrayList<QuestionAnswer>) answers));
    }

    @Override
    public void showLoading() {
        swipeToRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeToRefresh.setRefreshing(false);
    }

    @OnClick(R.id.fabReadQRCode)
    public void onReadQrCodeClicked() {

        // If permission is already granted the scan starts at once. Otherwise the system asks the
        // user, and the answer arrives in onRequestPermissionsResult.
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (cameraPermission  == PackageManager.PERMISSION_GRANTED) { // permission already granted
            startCamera();
        } else { // permission is not granted, request it
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array is treated like a denial and shows the toast.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // This is the request code used in requestPermissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted so the camera can be started
                startCamera();
            } else {
                // permission denied. cannot use camera.
                Toast.makeText(getActivity(), "É necessário permissão para abrir a camera", Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }

    /**
     * Camera mode swaps the list and QR button for the preview. setCameraModeOff reverses this
     * exactly.
     */
    private void setCameraModeOn() {
        fabReadQRCode.hide();
        swipeToRefresh.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
    }

    private void setCameraModeOff() {
        fabReadQRCode.show();
        swipeToRefresh.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.GONE);
    }

    private void startCamera() {
        qrCodeReader.start();
    }

    /**
     * Returns true only when a running scan was stopped here, and false otherwise.
     */
    @Override
    public boolean onBackPressed() {
        if(qrCodeReader.isRunning()) {
            qrCodeReader.stop();
            return true;
        }

        return false;
    }

}
