/*
 * Keeps the latest device location in a static field while an activity of the app is in the
 * foreground. Through the activity lifecycle callbacks, onActivityResumed records the activity and
 * starts fused location updates, and onActivityPaused for that same activity stops them. Three
 * sources write previousBestLocation: the last known location, the periodic callback and
 * onLocationChanged, each overwriting it only with a non-null value. init must be called with a
 * context before any activity resumes, since startLocationUpdates and the pause handler use its
 * context and client.
 */
package com.cynolia.dkrotracking.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

//singleton class to watch for best location on any user application activity
public class GPSWatcher implements LocationListener, Application.ActivityLifecycleCallbacks {
    private static GPSWatcher instance;

    /**
     * Static so getPreviousBestLocation works without the instance; it stays null until the first
     * fix arrives.
     */
    private static Location previousBestLocation;

    private Context context;
    /**
     * Keeps the callback from being registered twice when several resumes happen without a pause
     * in between.
     */
    private boolean isCollectingUpdates = false;
    private FusedLocationProviderClient fusedLocationClient;
    // Location updates intervals in msec
    private static final int LOCATION_INTERVAL = 120000;

    private Activity currentActivity;

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            if (locationResult == null)
                return;

            Location lastSavedLocation = locationResult.getLastLocation();

            if (lastSavedLocation != null)
                previousBestLocation = lastSavedLocation;
        }
    };

    /**
     * Asks for high-accuracy fixes every 120000 ms, that is, every two minutes.
     */
    private LocationRequest locationRequest = LocationRequest.create().setInterval(LOCATION_INTERVAL).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private GPSWatcher() {

    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static GPSWatcher getInstance() {
        if (instance == null)
            instance = new GPSWatcher();

        return instance;
    }

    public void init(Context context) {
        this.context = context;

        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;

        startLocationUpdates();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the pause of the activity that last resumed stops updates, so a pause from a
        // different activity leaves collection running.
        if (activity == this.currentActivity) {
            //stop location updates
            this.isCollectingUpdates = false;

            fusedLocationClient.removeLocationUpdates(locationCallback);

            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Updates start only when fine or coarse location permission is granted; if both are
        // denied it returns without setting the flag, so the next resume tries again.
        if (!this.isCollectingUpdates) {
            //isCollectingUpdates will be controlled by permission checking
            if (ActivityCompat.checkSelfPermission(this.context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                return;
            } else {
                this.isCollectingUpdates = true;
            }

            fusedLocationClient
                    .getLastLocation().addOnSuccessListener(ContextCompat.getMainExecutor(context), location -> {

                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            GPSWatcher.previousBestLocation = location;
                        }
                    });

            // Callbacks are delivered on the main looper, so this path writes previousBestLocation
            // on the main thread.
            fusedLocationClient.requestLocationUpdates(this.locationRequest,
                    locationCallback,
                    Looper.getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(@Nullable Location location) {
        if (location != null) {
            previousBestLocation = location;
        }
    }

    public static Location getPreviousBestLocation() {
        return previousBestLocation;
    }
}
