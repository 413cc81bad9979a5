/*
 * Runs as a foreground service that receives high-accuracy fused location updates, picks the best
 * fix from each batch, screens it, and stores each accepted fix with battery details through
 * LocationTrackingManager. Every batch re-checks whether tracking should go on (time tracking
 * active or no work shift set, plus a session), and the service stops itself when it should not.
 * Accepted fixes also go to POIManager, whose two listener classes queue sync records when a POI
 * or a scheduled task's location is entered or exited. previousBestLocation is the state shared
 * across batches, used to derive speed, run the before-filters and compare quality. Updates are
 * requested in onStartCommand only when a location permission is granted, and are removed in
 * onDestroy together with the subscriptions and the EventBus registration.
 */
package com.cynolia.dkrotracking.service;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynolia.dkrotracking.helper.AndroidHelper;
import com.cynolia.dkrotracking.helper.BatteryHelper;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.manager.LocationTrackingManager;
import com.cynolia.dkrotracking.manager.POIManager;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.ScheduleTaskCompletionStatusManager;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.manager.WorkShiftManager;
import com.cynolia.dkrotracking.model.POI;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.converter.location.filters.beforefilter.LocationBeforeFilter;
import com.cynolia.dkrotracking.view.activity.ProfileActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service {

    /**
     * 120000 ms, the window isBetterLocation uses to call one fix significantly newer or older
     * than another.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    /**
     * 18000 ms, set as both the interval and the fastest interval, so updates are asked for no
     * more often than every 18 seconds.
     */
    private static final int UPDATE_INTERVAL = 1000 * 18;

    private LocationRequest locationRequest;
    private LocationTrackCallback locationCallback;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private CompositeDisposable compositeDisposable;

    private LocationTrackingManager locationTrackingManager;
    private POIManager poiManager = new POIManager();
    private QueueSyncManager syncManager = new QueueSyncManager();
    private TimeTrackingManager timeTrackingManager;
    private WorkShiftManager workShiftManager;
    private ScheduleTaskCompletionStatusManager completionStatusManager;

    /**
     * Last fix that passed every check; null until the first one is accepted, and written only
     * inside the location callback.
     */
    public Location previousBestLocation = null;

    public static void launch(Context context) {
        TimeTrackingManager manager = new TimeTrackingManager();
        WorkShiftManager workShiftManager = new WorkShiftManager();
        // Zips the two checks into one flag: start when time is being tracked or no work shift is
        // set, e.g. isTracking false and hasWorkShiftSet false gives true; a failure is only
        // logged and nothing is started.
        manager.isTrackingTime().zipWith(workShiftManager.hasWorkShiftSet(), (isTracking, hasWorkShiftSet) -> (isTracking || !hasWorkShiftSet))
                .subscribe(shouldStart -> {
                    if (shouldStart) ContextCompat.startForegroundService(context, new Intent(context, LocationService.class));
                }, throwable -> Log.d(LocationService.class.getSimpleName(), throwable.getMessage()));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //get the fused location client
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The request is only configured here; it takes effect when onStartCommand registers the
        // callback with it.
        locationRequest = LocationRequest.create();
        //Define props for the request
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(UPDATE_INTERVAL);
        locationCallback = new LocationTrackCallback();
        timeTrackingManager = new TimeTrackingManager();
        locationTrackingManager = new LocationTrackingManager();
        completionStatusManager = new ScheduleTaskCompletionStatusManager();
        workShiftManager = new WorkShiftManager();
        compositeDisposable = new CompositeDisposable();
        // Both listeners keep a reference to this service so they can reach its sync and
        // completion-status managers.
        poiManager.setPoiEventListener(new POILocationListener(this));
        poiManager.setLocationEventListener(new ScheduleLocationListener(this));
        // Registration is what lets onExitApp receive ExitEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);


        final Notification notification = AndroidHelper.buildForegroundNotification(this);
        // launch starts this service with startForegroundService, which requires the service to
        // call startForeground soon after it starts, so it is done in onCreate.
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With neither fine nor coarse location granted, the default result is returned and no
        // updates are requested, so the service stays in the foreground without receiving fixes.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Results arrive on the main looper, which is also the looper the callback's scheduler is
        // built from.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, getMainLooper());
        // Asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // Without this the fused client would keep calling the callback after the service is gone.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitApp(ProfileActivity.ExitEvent event) {
        // Any posted ExitEvent stops the service, which leads to onDestroy and the cleanup there.
        stopSelf();
    }

    /**
     * Turns each batch of fixes into at most one stored location, after checking that tracking is
     * still wanted.
     */
    class LocationTrackCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = getBestLocationFromResult(locationResult.getLocations());
            // The scheduler wraps the callback's own looper, so the check, the filters and the
            // update of previousBestLocation all run on that thread.
            Scheduler scheduler = AndroidSchedulers.from(Looper.myLooper());
            compositeDisposable.add(timeTrackingManager.isTrackingTime().zipWith(workShiftManager.hasWorkShiftSet(),
                    (isTrackingTime, hasWorkShiftSet) -> (isTrackingTime || !hasWorkShiftSet))
                    .observeOn(scheduler)
                    .subscribeOn(scheduler)
                    .subscribe((shouldTrack) -> {
                        // When tracking is no longer wanted or there is no session, the else
                        // branch stops the whole service rather than skipping a single fix.
                        if (shouldTrack && SessionHelper.hasSession()) {
                            long userId = SessionHelper.getUserId();
                            String token = SessionHelper.getToken();
                            // A speed of 0 is treated as missing when a previous fix exists, and
                            // is replaced by the speed MeasureHelper derives from the two fixes.
                            if (previousBestLocation != null && location.getSpeed() == 0)
                                location.setSpeed(MeasureHelper.speedBetweenLocations(location, previousBestLocation));
                            // Location speeds are in metres per second, so 69.444… m/s is 250
                            // km/h; faster or infinite speeds discard the fix without changing
                            // previousBestLocation.
                            if (Float.compare(location.getSpeed(), Float.POSITIVE_INFINITY) == 0 || Float.compare(location.getSpeed(), Float.NEGATIVE_INFINITY) == 0 || location.getSpeed() > 69.44444444444444)
                                return;
                            // A true result from the before-filter chain means the fix is
                            // rejected.
                            if (applyBeforeFiltersLocationIfNeeded(previousBestLocation, location))
                                return;
                            // A fix is kept only if it beats the previous best and the user's
                            // permissions allow tracking; otherwise the previous best stays as it
                            // was.
                            if (isBetterLocation(location, previousBestLocation) && SessionHelper.getUserPermissions().isTracking()) {
                                previousBestLocation = location;

                                // The POI manager sees the fix before it is stored and may call
                                // the enter/exit listeners below.
                                poiManager.onLocationChanged(location, userId);
                                com.cynolia.dkrotracking.model.Location model = com.cynolia.dkrotracking.model.Location.newInstance();

                                model.setLon(location.getLongitude());
                                model.setLat(location.getLatitude());
                                model.setSpeed(location.getSpeed());
                                // Accuracy is truncated to whole metres, e.g. 12.9 is stored as
                                // 12.
                                model.setAccuracy(((int) location.getAccuracy()));
                                model.setUserId(userId);
                                model.setUserToken(token);

                                // Battery fields are added last, so each stored location carries
                                // the battery state at the time it was accepted.
                                setupLocationWithBatteryDetails(model);
                                locationTrackingManager.saveNewLocation(model).subscribe();
                            }
                        } else {
                            stopSelf();
                        }
                    }));
        }
    }

    /**
     * Fills the charging, charger type, percentage and power-save fields; the model is left
     * without them when no application context is available.
     */
    private void setupLocationWithBatteryDetails(com.cynolia.dkrotracking.model.Location model) {
        Context context = getApplicationContext();
        if (context == null) return;
        model.setCharging(BatteryHelper.isBatteryCharging(context));
        model.setAcCharge(BatteryHelper.isACharge(context));
        model.setUsbCharge(BatteryHelper.isUSBCharge(context));
        model.setBatteryPercent(BatteryHelper.getBatteryPercent(context));
        model.setPowerSaveMode(BatteryHelper.isPowerSaveMode(context));
    }

    private boolean applyBeforeFiltersLocationIfNeeded(android.location.Location oldLocation, android.location.Location location) {
        // A fresh filter chain is created on every call, and the previous fix passed in may be
        // null.
        return LocationBeforeFilter.createFilters().filter(oldLocation, location);
    }

    /**
     * Needs a non-empty list, since it starts from the first element; each later fix replaces the
     * current pick when isBetterLocation prefers it, e.g. for [a, b] the result is b only if b
     * beats a, compared within the batch and not against previousBestLocation.
     */
    private android.location.Location getBestLocationFromResult(List<android.location.Location> locations) {
        android.location.Location location = locations.get(0);
        for (android.location.Location newLocation : locations)
            if (isBetterLocation(newLocation, location)) location = newLocation;
        return location;
    }

    /**
     * Determines whether one Location reading is better than the current Location fix.
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    protected boolean isBetterLocation(android.location.Location location, android.location.Location currentBestLocation) {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // With timeDelta in milliseconds, more than 120000 counts as significantly newer and less
        // than -120000 as significantly older.
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isNewerThanOld = timeDelta > 0;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;

        // The accuracy difference is cast to int before comparing, so gaps under one metre count
        // as equal, e.g. 10.4 against 10.0 gives 0 and the fix is neither more nor less accurate.
        boolean isLessAccurate = (int) (location.getAccuracy() - currentBestLocation.getAccuracy()) > 0;
        boolean isMoreAccurate = (int) (location.getAccuracy() - currentBestLocation.getAccuracy()) < 0;
        // Much less accurate means the new accuracy radius is more than 200 metres larger than the
        // current one.
        boolean isMuchLessAccurate = (int) (location.getAccuracy() - currentBestLocation.getAccuracy()) > 200;
        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        float acceleration = MeasureHelper.accelerationBetweenLocations(location, currentBestLocation);
        // An acceleration of 5 or more, or NaN (for which the comparison is false), rejects the
        // fix before accuracy is looked at.
        if (!(acceleration < 5)) return false;
        if (isMoreAccurate) return true;
        if (isNewerThanOld && !isLessAccurate) return true;
        // Example: a fix 30 s newer with accuracy 15 against 10 is less accurate but not much
        // less, so it wins only when both come from the same provider.
        if (isNewerThanOld && !isMuchLessAccurate && isFromSameProvider) return true;
        return false;
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Null-aware comparison in which two null providers count as the same.
        if (provider1 == null) return provider2 == null;
        return provider1.equals(provider2);
    }

    /**
     * On entering a scheduled task's location it records the task's start before queuing a sync
     * record; on exit it only queues the record.
     */
    static class ScheduleLocationListener implements POIManager.LocationEventListener {

        public ScheduleLocationListener(LocationService locationService) {
            this.locationService = locationService;
        }

        final LocationService locationService;

        @Override
        public void didEnterLocation(ScheduleTask scheduleTask, Location location) {
            // flatMap makes the sync record depend on the start update: it is saved only after
            // that update emits a status.
            locationService.completionStatusManager.updateTaskStartedAtForTask(scheduleTask)
                    .flatMap(scheduleTaskCompletionStatus -> locationService.syncManager.saveSyncData(SyncDataCreator.createSyncDataToLocationEvent(scheduleTask, location)))
                    .subscribe();
        }

        @Override
        public void didExitLocation(ScheduleTask scheduleTask, Location location) {
            locationService.syncManager.saveSyncData(SyncDataCreator.createSyncDataToLocationEvent(scheduleTask, location)).subscribe();
        }
    }

    /**
     * Queues the same kind of sync record, built from the POI and the fix, for both entering and
     * exiting a POI.
     */
    static class POILocationListener implements POIManager.POIListener {

        public POILocationListener(LocationService locationService) {
            this.locationService = locationService;
        }

        final LocationService locationService;

        @Override
        public void didEnterPOI(POI poi, Location location) {
            locationService.syncManager.saveSyncData(SyncDataCreator.createSyncDataFrom(poi, location)).subscribe();
        }

        @Override
        public void didExitPOI(POI poi, Location location) {
            locationService.syncManager.saveSyncData(SyncDataCreator.createSyncDataFrom(poi, location)).subscribe();
        }

    }

}
