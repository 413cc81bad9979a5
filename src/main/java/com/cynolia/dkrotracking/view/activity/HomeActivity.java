/*
 * Hosts the signed-in home screen: a tab pager whose pages depend on the user's permissions, a
 * toolbar with the profile picture, and the screen's startup work. onCreate restores the selected
 * schedule item, cancels notifications, schedules the repeating alarm, binds views, connects chat
 * and starts the version and team checks. Each onResume subscribes the presenters, follows a push
 * route on first entry, requests statistics, asks for location permission, refreshes user data and
 * restores the tab recorded by onPause. showTabs tags every tab with its title string resource,
 * and handleNavigation uses that tag to find the tab index.
 */
package com.cynolia.dkrotracking.view.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.teamuser.TeamUserRepository;
import com.cynolia.dkrotracking.helper.GooglePlayHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.helper.outofdate.AppVersionHelper;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.manager.UserRefreshDataManager;
import com.cynolia.dkrotracking.manager.WorkShiftManager;
import com.cynolia.dkrotracking.model.Person;
import com.cynolia.dkrotracking.model.response.Permissions;
import com.cynolia.dkrotracking.model.ui.StatisticUiModel;
import com.cynolia.dkrotracking.service.LocationService;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.cynolia.dkrotracking.view.adapter.HomePagerAdapter;
import com.cynolia.dkrotracking.view.contract.HomeContract;
import com.cynolia.dkrotracking.view.contract.StatisticsContract;
import com.cynolia.dkrotracking.view.custom.NonScrollableViewPager;
import com.cynolia.dkrotracking.view.fragment.ScheduleCalendarFragment;
import com.cynolia.dkrotracking.view.fragment.StandaloneFormsListFragment;
import com.cynolia.dkrotracking.view.fragment.TeamFragment;
import com.cynolia.dkrotracking.view.fragment.TimeTrackingFragment;
import com.cynolia.dkrotracking.view.helper.DialogHelper;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.cynolia.dkrotracking.view.presenter.HomePresenter;
import com.cynolia.dkrotracking.view.presenter.StatisticsPresenter;
import com.cynolia.dkrotracking.view.receiver.AlarmManagerBroadcastReceiver;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class HomeActivity extends BaseActivity implements StatisticsContract.View, HomeContract.View {

    /**
     * Bundle key under which the schedule fragment's selected item is saved and restored.
     */
    private static final String SCHEDULE_SELECTED_ITEM = "scheduleSelectedItem";
    /**
     * Request code for the location permission request; onRequestPermissionsResult acts only on
     * results carrying this code.
     */
    public static final int APP_PERMISSION_ACCESS_FINE_LOCATION = 4123;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonScrollableViewPager viewPager;
    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;
    @BindView(R.id.userImage)
    CircleImageView userImage;

    /**
     * Index of the pager tab recorded in onPause; -1 until the first pause, which is how onResume
     * tells the first entry from a return.
     */
    int selectedTab = -1;
    /**
     * Item handed to ScheduleCalendarFragment.newInstance; -1 when nothing was saved.
     */
    int scheduleSelectedItem;
    /**
     * Counts runtime permission requests made by this instance, so that after two requests the
     * user is sent to the settings screen instead.
     */
    int askedPermissionTimes = 0;

    private StatisticsPresenter statisticsPresenter;
    private HomePresenter homePresenter;
    private ScheduleCalendarFragment scheduleCalendarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance reuses the saved schedule item; a fresh start uses -1.
        if (savedInstanceState != null && savedInstanceState.containsKey(SCHEDULE_SELECTED_ITEM)) {
            scheduleSelectedItem = savedInstanceState.getInt(SCHEDULE_SELECTED_ITEM);
        } else {
            scheduleSelectedItem = -1;
        }
        setContentView(R.layout.activity_home);
        // Opening the home screen dismisses every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // This runs before ButterKnife.bind because it needs no views; SessionHelper's flag keeps
        // it to one alarm per session.
        scheduleJob();

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");

        // The chat connection opened here is released by ChatManager.clearInstance in onDestroy.
        ChatManager.getInstance().connectWithUser(SessionHelper.getToken());

        displayOutOfDateDialogIfNeeded();
        syncTeamFromUser();

    }

    /**
     * Loads the user's team through the cached repository; the callback ignores the result and
     * returns Unit.INSTANCE to satisfy the Kotlin function type.
     */
    private void syncTeamFromUser() {
        TeamUserRepository.createWithCache(getContext())
                .getTeamFromUser(it -> Unit.INSTANCE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (scheduleCalendarFragment != null) {
            outState.putInt(SCHEDULE_SELECTED_ITEM, scheduleCalendarFragment.getScheduleSelectedItem());
        }
    }

    /**
     * Picks the start tab from the push route extra. With no intent or no route it goes to the
     * schedule tab, and an unknown route does the same.
     */
    private void handleOpenByNotification() {
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra(getString(R.string.PUSH_ROUTE))) {
            handleNavigation(R.id.actionSchedule);
            return;
        }
        String route = intent.getStringExtra(getString(R.string.PUSH_ROUTE));
        // The "alert" route shows the time-track tab and then opens AlertsActivity on top of it;
        // "timetrack" only switches the tab.
        switch (route) {
            case "alert":
                handleNavigation(R.id.actionStatistics);
                startActivity(new Intent(this, AlertsActivity.class));
                break;
            case "chat":
                handleChatNotification(intent);
                break;
            case "timetrack":
                handleNavigation(R.id.actionStatistics);
                break;
            default:
                handleNavigation(R.id.actionSchedule);
                break;
        }
    }

    /**
     * A chat push without both a user id and a display name cannot open a conversation, so the
     * chat tab is shown instead.
     */
    private void handleChatNotification(Intent intent) {
        if (!intent.hasExtra("userId")
                || !intent.hasExtra("displayName")) {

            handleNavigation(R.id.actionTeam);
            return;
        }
        startChatFromIntent(intent);
    }

    private void startChatFromIntent(Intent intent) {
        String displayName = intent.getStringExtra("displayName");
        Long userId = intent.getLongExtra("userId", 0L);
        // An id of 0 is the default used when the extra is absent, so no chat is opened for it.
        if (userId ==  0L) return;
        Intent chatIntent = ChatActivity.newIntent(this, new Person(userId, displayName));
        startActivity(chatIntent);
    }

    /**
     * The helper receives a callback that builds the confirmation dialog; confirming opens the
     * store page through GooglePlayHelper, and the null cancel action does nothing extra.
     */
    private void displayOutOfDateDialogIfNeeded() {
        AppVersionHelper.showOutOfDateDialogIfNeeded(getContext(), () ->
                DialogHelper.createConfirmationDialog(
                        getContext(),
                        getString(R.string.out_of_date_dialog_message),
                        () -> GooglePlayHelper.startGooglePlay(getContext()),
                        null));
    }

    /**
     * Maps an action id to the tab tagged with the matching string resource; an id not listed here
     * leaves the pager unchanged.
     */
    private void handleNavigation(int actionId) {
        switch (actionId) {
            case R.id.actionStatistics:
                viewPager.setCurrentItem(getTabWithStringResource(R.string.time_track));
                break;
            case R.id.actionSchedule:
                viewPager.setCurrentItem(getTabWithStringResource(R.string.schedule));
                break;
            case R.id.actionForms:
                viewPager.setCurrentItem(getTabWithStringResource(R.string.forms));
                break;
            case R.id.actionTeam:
                viewPager.setCurrentItem(getTabWithStringResource(R.string.chat));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both presenters are recreated together if either one is missing, so they always belong
        // to the same instance.
        if (this.statisticsPresenter == null || this.homePresenter == null) {
            statisticsPresenter = new StatisticsPresenter(this);
            homePresenter = new HomePresenter(this);
        }
        statisticsPresenter.subscribe();
        homePresenter.subscribe();
        // Selects tabs by tag, so it finds a tab only once showTabs has run: a push route is
        // followed on the first resume after create; without one the start tab goes by priority.
        if (selectedTab == -1 && getIntent().hasExtra(getString(R.string.PUSH_ROUTE))) handleOpenByNotification();
        // Statistics for the signed-in user; updateStatistics applies the resulting status colour
        // to the profile image border.
        statisticsPresenter.requestStatistics(SessionHelper.getUserId());

        getPermissions();

        // onErrorComplete turns a failed refresh into a normal completion, so an error here never
        // reaches the subscriber; work runs on the io scheduler and completes on the main thread.
        new UserRefreshDataManager().updateData()
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // Restores the tab saved by onPause; this runs after the push route handling, which only
        // happens while selectedTab is still -1.
        if (selectedTab > -1) viewPager.setCurrentItem(selectedTab);

        // Reloads the profile picture on every resume; user_no_photo is shown if the load fails.
        Picasso.with(this)
                .load(ImageHelper.getProfileUrlForId(SessionHelper.getUserId()))
                .error(R.drawable.user_no_photo)
                .into(userImage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (statisticsPresenter != null) statisticsPresenter.unsubscribe();
        // Records the schedule fragment's selected item, or -1 without the fragment, for the next
        // showTabs.
        this.scheduleSelectedItem = this.scheduleCalendarFragment != null ? this.scheduleCalendarFragment.getScheduleSelectedItem() : -1;
        selectedTab = viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    /**
     * Sets a wakeup alarm that broadcasts to AlarmManagerBroadcastReceiver now and then every 2 *
     * 60 * 1000 = 120000 ms, which is two minutes.
     */
    public void scheduleJob() {
        if (SessionHelper.isAlarmScheduled()) return;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, AlarmManagerBroadcastReceiver.class);
        // The request code is the user id cast to int; FLAG_UPDATE_CURRENT makes a second call for
        // the same id update the existing PendingIntent instead of creating another.
        PendingIntent pi = PendingIntent.getBroadcast(this, (int) SessionHelper.getUserId(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 2 * 60 * 1000, pi);
        SessionHelper.setAlarmScheduled(true);
    }

    private void getPermissions() {
        getLocationPermission();
    }

    /**
     * Without fine location, the first two calls request permission and the third and later calls
     * show a dialog whose action opens this app's system settings page. With permission, location
     * updates start and tab changes start checking the shift state.
     */
    private void getLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (askedPermissionTimes > 1) {
                DialogHelper.createMessageDialogWithCustomAction(
                        this,
                        "O aplicativo precisa de sua localização para continuar",
                        () -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                ).show();
            } else {
                askedPermissionTimes++;
                // Fine and background location are requested together under one request code; only
                // the first result, fine location, is checked on return.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        APP_PERMISSION_ACCESS_FINE_LOCATION);
            }
        } else {
            GPSWatcher.getInstance().startLocationUpdates();
            // A listener is added on every call that finds the permission granted.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    checkTrackingTime();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    checkTrackingTime();
                }

                // Pairs the tracking state with the work shift state; when tracking is off and a
                // shift is set, the pager jumps to the time-track tab.
                private void checkTrackingTime() {
                    TimeTrackingManager timeTrackingManager = new TimeTrackingManager();
                    WorkShiftManager workShiftManager = new WorkShiftManager();

                    timeTrackingManager.isTrackingTime()
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .zipWith(workShiftManager.hasWorkShiftSet(), (isTracking, hasWorkShift) -> {
                                // Example: not tracking and a shift set gives true, so selecting
                                // any tab switches to time tracking; tracking already on gives
                                // false and the chosen tab stays.
                                return !isTracking && hasWorkShift;
                            })
                            .subscribe(shouldShowStatistics -> {
                                if (shouldShowStatistics) {
                                    handleNavigation(R.id.actionStatistics);
                                }
                            });
                }
            });
            // Selecting the tab that is already selected fires onTabReselected, so the shift check
            // runs once right away, not only on the next tab change.
            tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).select();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on a grant for this request code with a non-empty result array; a denial
        // leaves the counter as is for the next resume.
        if (requestCode == APP_PERMISSION_ACCESS_FINE_LOCATION
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Calling getPermissions again now takes the granted branch, which starts location
            // updates and attaches the tab listener before LocationService is launched.
            getPermissions();
            GPSWatcher.getInstance().startLocationUpdates();
            LocationService.launch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the chat connection opened in onCreate.
        ChatManager.clearInstance();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.userImage)
    void onClickUserImage() {
        startActivity(ProfileActivity.newIntent(this));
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
    public void showErrorMessage(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void updateStatistics(StatisticUiModel statisticUiModel) {
        try {
            // String.valueOf turns a null colour into "null", which parseColor rejects; the
            // exception is caught and the border keeps its previous colour.
            userImage.setBorderColor(Color.parseColor(String.valueOf(statisticUiModel.getStatusHexColor())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter and tabs from the session permissions in this order: chat, schedule,
     * standalone forms, time tracking; the start page is the tab holding the highest priority.
     */
    @Override
    public void showTabs() {
        Permissions permissions = SessionHelper.getUserPermissions();
        List<Pair<Integer, Integer>> tabsData = new ArrayList<>();
        TabPriority tabPriority = new TabPriority();

        // The block runs only while scheduleCalendarFragment is null, and that field is assigned
        // only in the calendar branch below.
        if (scheduleCalendarFragment == null) {
            HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
            // Priorities are chat 0, time tracking 1, forms 2, schedule 3. Example: chat and time
            // tracking only gives the time-track icon, so index 1 is selected.
            if (permissions.isChat()) {
                adapter.addFragment(TeamFragment.newInstance());
                tabsData.add(new Pair<>(R.drawable.ic_chat_tab, R.string.chat));
                tabPriority.set(0, R.drawable.ic_chat_tab);
            }
            if (permissions.isCalendar()) {
                adapter.addFragment(scheduleCalendarFragment = (ScheduleCalendarFragment) ScheduleCalendarFragment.newInstance(SessionHelper.getUserId(),
                        scheduleSelectedItem));
                tabsData.add(new Pair<>(R.drawable.ic_schedule, R.string.schedule));
                tabPriority.set(3, R.drawable.ic_schedule);
            }

            if (permissions.isStandaloneForms()) {
                adapter.addFragment(StandaloneFormsListFragment.newInstance());
                tabsData.add(new Pair<>(R.drawable.ic_forms, R.string.standalone_forms));
                tabPriority.set(2, R.drawable.ic_forms);
            }

            if (permissions.isTimeTracking()) {
                adapter.addFragment(TimeTrackingFragment.newInstance());
                tabsData.add(new Pair<>(R.drawable.ic_timetrack, R.string.time_track));
                tabPriority.set(1, R.drawable.ic_timetrack);
            }

            // Tabs are created from the adapter, so tab i matches tabsData entry i in the loop
            // below.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(adapter);
            // The limit equals the page count, so every page stays in memory while swiping.
            viewPager.setOffscreenPageLimit(tabsData.size());
            // Default selection; a tab whose icon matches the priority winner overrides it in the
            // loop.
            viewPager.setCurrentItem(1);
            for (int i = 0; i < tabsData.size(); i++) {
                Pair<Integer, Integer> tabData = tabsData.get(i);
                tabLayout.getTabAt(i).setIcon(tabData.first)
                        .setText(getString(tabData.second).toUpperCase())
                        .setTag(tabData.second);
                // With chat only, the priority stays at 0 and no icon matches, so the selection
                // from setCurrentItem(1) remains.
                if (tabData.first.equals(tabPriority.getTab())) {
                    viewPager.setCurrentItem(i);
                }
            }

            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Override
    public void reloadProfileImage() {

    }

    /**
     * Linear search over tabs by the string resource tag set in showTabs.
     */
    private int getTabWithStringResource(Integer stringResource) {
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag().equals(stringResource)) {
                return i;
            }
        }
        // No tag matches, so navigation falls back to the first tab.
        return 0;
    }


    // Remembers the tab icon with the highest priority set so far.
    static class TabPriority {
        /**
         * The tab starts at 0 and is compared with icon resource ids, so no tab matches until a
         * set call succeeds.
         */
        private int tab;
        private int priority;

        public int getTab() {
            return tab;
        }

        public void set(int priority, int tab) {
            // The comparison is strict, so a later equal priority never replaces an earlier one,
            // and priority 0 never replaces the initial state.
            if (this.priority < priority) {
                this.priority = priority;
                this.tab = tab;
            }
        }
    }
}
