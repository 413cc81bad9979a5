/*
 * Shows the signed-in user's profile: name, photo, app version, statistics and form-log count,
 * with sections hidden according to the user's permissions. onCreate fills the static parts from
 * SessionHelper, and onResume has a StatisticsPresenter fetch statistics and the log count, which
 * are shown through updateStatistics and updateFormLogCount. Tapping the photo opens a cropper,
 * and the result is sent to the presenter as Base64 JPEG and shown locally. The exit button either
 * hands pending sync items to QueueSyncService or, when the queue is empty, queues a logout
 * record, resets the Firebase instance ID, clears the session and returns to login.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.helper.GooglePlayHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.helper.outofdate.AppVersionHelper;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.model.FormLog;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.ui.StatisticUiModel;
import com.cynolia.dkrotracking.newchecklist.sync.ChecklistAttendanceChecker;
import com.cynolia.dkrotracking.newchecklist.sync.NewChecklistSyncManager;
import com.cynolia.dkrotracking.service.LocationTrackingService;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.contract.StatisticsContract;
import com.cynolia.dkrotracking.view.custom.StatsProfileView;
import com.cynolia.dkrotracking.view.helper.DialogHelper;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.cynolia.dkrotracking.view.presenter.StatisticsPresenter;
import com.cynolia.dkrotracking.view.profile.logs.LogFormDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseActivity implements StatisticsContract.View {

  @BindView(R.id.statsProfileView) StatsProfileView statsProfileView;
  @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.username) TextView username;
  @BindView(R.id.tasksPlanned) TextView tasksPlanned;
  @BindView(R.id.tasksDoneValue) TextView tasksDoneValue;
  @BindView(R.id.tasksOnTimeValue) TextView tasksOnTimeValue;
  @BindView(R.id.alertsTodayValue) TextView alertsTodayValue;
  @BindView(R.id.drafts) TextView draftsCount;
  @BindView(R.id.sent) TextView formsSentCount;
  @BindView(R.id.logCount) TextView formLogCount;
  @BindView(R.id.appVersion) TextView appVersion;
  @BindView(R.id.update) TextView textViewUpdate;
  @BindView(R.id.updateChecklist) TextView textViewUpdateChecklist;
  @BindView(R.id.linearLayoutLog) LinearLayout linearLayoutLog;

  @BindView(R.id.tasksContainer) View tasksContainer;
  @BindView(R.id.alertsContainer) View alertsContainer;
  @BindView(R.id.formsContainer) View formsContainer;

  /**
   * Created lazily in the first onResume and reused afterwards; onActivityResult and
   * onFormLogCountClick call it, so they rely on onResume having run before.
   */
  StatisticsContract.Presenter presenter;

  /**
   * Kept only so onPause can close an open log dialog; null when none is shown.
   */
  LogFormDialog logFormDialog;

  public static Intent newIntent(Context context) {
    return new Intent(context, ProfileActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);

    ButterKnife.bind(this);

    // Starts transparent and is replaced by the status color when updateStatistics runs.
    statsProfileView.setMainColor(Color.TRANSPARENT);
    collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this,
        android.R.color.transparent));
    username.setText(SessionHelper.getUserName());

    // The URL is derived from the user id, and the placeholder is shown if loading fails.
    Picasso.with(getContext())
        .load(ImageHelper.getProfileUrlForId(SessionHelper.getUserId()))
        .error(R.drawable.user_no_photo)
        .into(statsProfileView.getProfileImageView());

    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      // Shows the integer versionCode, not the version name; if the package lookup fails the label
      // is hidden.
      appVersion.setText(getString(R.string.app_version, pInfo.versionCode));
    } catch (PackageManager.NameNotFoundException e) {
      appVersion.setVisibility(View.GONE);
    }

    // Both update buttons get their visibility only here, so a change in availability shows only
    // when the activity is created again.
    setupVisibilityUpdateButton();
    setupVisibilityUpdateChecklistButton();

    // Each permission flag shows or hides one section; for example, a user without tracking
    // permission never sees the alerts counter.
    if (SessionHelper.getUserPermissions().isCalendar()) {
      tasksContainer.setVisibility(View.VISIBLE);
    } else {
      tasksContainer.setVisibility(View.GONE);
    }
    if (SessionHelper.getUserPermissions().isTracking()) {
      alertsContainer.setVisibility(View.VISIBLE);
    } else {
      alertsContainer.setVisibility(View.GONE);
    }
    if (SessionHelper.getUserPermissions().isStandaloneForms()) {
      formsContainer.setVisibility(View.VISIBLE);
    } else {
      formsContainer.setVisibility(View.GONE);
    }
  }

  @Override public void onResume() {
    super.onResume();

    // The presenter is built once, but subscribe and both requests run on every resume, so the
    // figures refresh each time the screen returns to the foreground.
    if (presenter == null) {
      presenter = new StatisticsPresenter(this);
    }
    presenter.subscribe();
    presenter.requestStatistics(SessionHelper.getUserId());
    presenter.updateFormLogCount();
  }

  @OnClick(R.id.exit) void onExitClicked() {
    // The overlay stays up until a branch below hides it, the save fails, or the logout finishes
    // and the activity closes.
    showLoading();

    QueueSyncManager queueSyncManager = new QueueSyncManager();
    queueSyncManager.getDataToSync().toList().subscribe(syncDataList -> {
      // With pending items the user is not logged out: a dialog shows how many items remain, the
      // queue service is started in the foreground to send them, and the session is kept.
      if (syncDataList.size() > 0) {
        DialogHelper.createConfirmationDialog(this, getResources().getQuantityString(
            R.plurals.queue_itens, syncDataList.size(), syncDataList.size()),
            () -> {
            }, () -> {
              // The details text has one entry per queued item: its method, a dash, its JSON, then
              // a blank line.
              StringBuilder stringBuilder = new StringBuilder();
              for (SyncData itemToSync : syncDataList) {
                stringBuilder.append(itemToSync.getMethod())
                    .append("-")
                    .append(itemToSync.getJson())
                    .append("\n\n");
              }
              DialogHelper.createMessageDialog(this, stringBuilder.toString());
            }, "OK", "Mais informações");
        Intent queueSyncIntent = new Intent(this, QueueSyncService.class);
        ContextCompat.startForegroundService(this, queueSyncIntent);
        hideLoading();
      } else {
          /* There's no data to sync... Let's create a logoutSyncData to handle user logout */
        SyncData logoutSyncData = SyncDataCreator.createSyncDataFromLogoutEvent(SessionHelper.getUserId(),
            SessionHelper.getToken(), FirebaseInstanceId.getInstance().getToken());

        /* Save logoutSyncData to the sync queue */
        queueSyncManager.saveSyncData(logoutSyncData)
            .observeOn(Schedulers.io())
            .ignoreElements()
            .andThen((CompletableSource) completableObserver -> {
              /* Delete user's token on firebase */
              try {
                // Runs on the io scheduler set by the earlier observeOn, because deleting the
                // instance ID is blocking network work that must stay off the main thread;
                // getToken then asks for a token for the new instance.
                FirebaseInstanceId.getInstance().deleteInstanceId();
                FirebaseInstanceId.getInstance().getToken();
              } catch (IOException e) {
                e.printStackTrace();
              } finally {
                // Completing in finally means a Firebase IOException is only logged and logout
                // still goes ahead; an error from saving the logout record instead reaches
                // doOnError, which removes the overlay.
                completableObserver.onComplete();
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(error -> hideLoading())
            .subscribe(() -> {
              // The session is cleared only after the logout record, built from its user id and
              // token, has been saved.
              EventBus.getDefault().post(new ExitEvent());
              SessionHelper.clearSession();

              Intent stopServiceIntent = new Intent(this, LocationTrackingService.class);
              // The location service gets the stop request as a boolean extra on a start intent.
              stopServiceIntent.putExtra("stopService", true);
              startService(stopServiceIntent);

              startActivity(LoginActivity.newIntent(this));
              finish();
            });
      }
    });
  }

  @OnClick(R.id.statsProfileView) void onImageProfileClicked() {
    // Opens the cropper with guidelines shown; its result comes back in onActivityResult under
    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
    CropImage.activity()
        .setGuidelines(CropImageView.Guidelines.ON)
        .start(this);
  }

  @OnClick(R.id.update) void onUpdateAppClick() {
    GooglePlayHelper.startGooglePlay(getContext());
  }

  private void setupVisibilityUpdateButton() {
    // Hidden unless AppVersionHelper reports that the installed version is out of date.
    boolean isAvailableForUpdate = AppVersionHelper.currentVersionIsOutOfDate();
    int visibility = isAvailableForUpdate ? View.VISIBLE : View.GONE;
    textViewUpdate.setVisibility(visibility);
  }

  @OnClick(R.id.updateChecklist) void onUpdateChecklistClick() {
    showLoading();
    // The overlay stays until forceSync invokes the callback; the lambda returns Unit.INSTANCE to
    // match the Kotlin function type.
    new NewChecklistSyncManager().forceSync(this, () -> {
      hideLoading();
      return Unit.INSTANCE;
    });
  }

  private void setupVisibilityUpdateChecklistButton() {
    // Shown only to users who may access the new checklist.
    boolean isAvailableForChecklistUpdate = ChecklistAttendanceChecker.checkIfUserCanAccessNewChecklist();
    int visibility = isAvailableForChecklistUpdate ? View.VISIBLE : View.GONE;
    textViewUpdateChecklist.setVisibility(visibility);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results for other request codes are ignored, and a crop result that is neither OK nor an
    // error changes nothing.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);

      if (resultCode == RESULT_OK) {
        Uri resultUri = result.getUri();
        try {
          Bitmap bitmap = MediaStore.Images.Media
              .getBitmap(getContentResolver(), resultUri);
          // The crop is re-encoded as JPEG at quality 70 and then Base64 for the presenter, while
          // Picasso shows the local file at once instead of waiting for the server copy.
          presenter.updateProfileImage(FileHelper.bitmapToJPEGBase64(bitmap, 70));
          Picasso.with(this).load(resultUri).into(statsProfileView.getProfileImageView());
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Exception error = result.getError();
      }
    }
  }

  @Override public void reloadProfileImage() {
    // Same load as in onCreate but without the memory cache, so a new photo at the same URL is
    // fetched again rather than showing the cached old one.
    Picasso.with(getContext())
        .load(ImageHelper.getProfileUrlForId(SessionHelper.getUserId()))
        .memoryPolicy(MemoryPolicy.NO_CACHE)
        .error(R.drawable.user_no_photo)
        .into(statsProfileView.getProfileImageView());
  }

  @Override public void updateFormLogCount(int count) {
    formLogCount.setText(String.valueOf(count));
  }

  @OnClick(R.id.linearLayoutLog) void onFormLogCountClick() {

    List<FormLog> formLogList = presenter.getAllFormLogs();
    // With no logs the tap does nothing.
    if (!formLogList.isEmpty()) {
      logFormDialog = new LogFormDialog();
      logFormDialog.setLogs(formLogList);
      // The cast relies on getContext returning this activity.
      logFormDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "logs");
    }
  }

  @Override protected void onPause() {
    // Closes any open log dialog when the screen leaves the foreground and drops the reference, so
    // the next tap builds a new one.
    if (logFormDialog != null) {
      logFormDialog.dismiss();
      logFormDialog = null;
    }
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public void showLoading() {
    showLoadingOverlay();
  }

  @Override public void hideLoading() {
    hideLoadingOverlay();
  }

  @Override public void showErrorMessage(String message) {
  }

  @Override public void updateStatistics(StatisticUiModel statisticUiModel) {

    try {
      // A string that is not a valid color makes parseColor throw; the catch logs it and keeps the
      // previous main color, and the counters below are still filled.
      int color = Color.parseColor(
          String.valueOf(statisticUiModel.getStatusHexColor()));
      statsProfileView.setMainColor(color);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    tasksPlanned.setText(String.valueOf(statisticUiModel.getTasksPlanned()));
    tasksDoneValue.setText(String.valueOf(statisticUiModel.getTasksDone()));
    tasksOnTimeValue.setText(String.valueOf(statisticUiModel.getTasksDoneOnTime()));
    alertsTodayValue.setText(String.valueOf(statisticUiModel.getAlertsGenerated()));
    draftsCount.setText(String.valueOf(statisticUiModel.getDraftsCount()));
    formsSentCount.setText(String.valueOf(statisticUiModel.getFormsSentCount()));

    // Set again on every update so the click checks the latest model; the sent-forms screen opens
    // only when that model lists at least one sent form.
    formsContainer.setOnClickListener(view -> {

      if (statisticUiModel.getFormsSent() != null && statisticUiModel.getFormsSent().size() > 0) {
        Intent intent = SentFormsActivity.newIntent(getContext());
        startActivity(intent);
      }
    });

    // The array needs at least six color strings; entries 3 to 5 are passed first and 0 to 2 last,
    // so for [a,b,c,d,e,f] the view gets d,e,f,a,b,c.
    if (statisticUiModel.getStatisticsStatusColor() != null) {
      statsProfileView.setSixPathColor(
          Color.parseColor(statisticUiModel.getStatisticsStatusColor()[3]),
          Color.parseColor(statisticUiModel.getStatisticsStatusColor()[4]),
          Color.parseColor(statisticUiModel.getStatisticsStatusColor()[5]),
          Color.parseColor(statisticUiModel.getStatisticsStatusColor()[0]),
          Color.parseColor(statisticUiModel.getStatisticsStatusColor()[1]),
          Color.parseColor(statisticUiModel.getStatisticsStatusColor()[2])
      );
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
    // The toolbar's home arrow closes this screen.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public Context getContext() {
    // Returns the activity itself, which the Picasso loads, GooglePlayHelper, the intents and the
    // fragment-manager cast depend on.
    return ProfileActivity.this;
  }

  public class ExitEvent {
  }
}
