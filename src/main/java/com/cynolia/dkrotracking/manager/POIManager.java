/*
 * Tracks whether the user is inside points of interest and task locations, and queues the creation
 * of new points of interest. onLocationChanged loads the user's tasks for the current date, runs
 * each POI through checkPOIEvent and each task through checkLocationEvent, and writes every result
 * back to local storage. Both checks compare a stored inside flag with a fresh radius test and
 * fire the matching listener only when the state changes. createPOIWithCurrentLocation uses the
 * last known GPS fix and queues a sync record instead of storing the point directly.
 */
package com.cynolia.dkrotracking.manager;

import android.location.Location;

import com.cynolia.dkrotracking.datasource.database.LocalPOIDS;
import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS;
import com.cynolia.dkrotracking.helper.MeasureHelper;
import com.cynolia.dkrotracking.helper.SyncDataCreator;
import com.cynolia.dkrotracking.model.POI;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.TaskLocation;
import com.cynolia.dkrotracking.view.GPSWatcher;

import io.reactivex.Completable;

import java.util.Date;

public class POIManager {
    /**
     * Either listener may be null; the checks then skip the callback but still update the inside
     * flag.
     */
    POIListener poiEventListener;
    LocationEventListener locationEventListener;
    LocalScheduleDS localScheduleDS;
    LocalPOIDS localPOIDS;
    QueueSyncManager queueSyncManager;

    public POIManager() {
        this.localScheduleDS = new LocalScheduleDS();
        this.localPOIDS = new LocalPOIDS();
        this.queueSyncManager = new QueueSyncManager();
    }

    public POIListener getPoiEventListener() {
        return poiEventListener;
    }

    public void setPoiEventListener(POIListener poiEventListener) {
        this.poiEventListener = poiEventListener;
    }

    public LocationEventListener getLocationEventListener() {
        return locationEventListener;
    }

    public void setLocationEventListener(LocationEventListener locationEventListener) {
        this.locationEventListener = locationEventListener;
    }

    /**
     * Two independent pipelines are started and subscribed here, and the caller cannot wait on
     * them. Every POI and task is written back, even when its flag did not change.
     */
    public void onLocationChanged(Location userLocation, long userId) {
       localScheduleDS
               .getTasks(userId, new Date())
               .flattenAsObservable(tasks -> tasks)
               .flatMapIterable(ScheduleTask::getPois)
               .map(poi -> checkPOIEvent(userLocation, poi))
               .flatMap(poi -> localPOIDS.updatePOI(poi).toObservable())
               .subscribe();

       localScheduleDS
               .getTasksWithLocation(userId, new Date())
               .flatMapIterable(tasks -> tasks)
               .map(task -> checkLocationEvent(userLocation, task))
               .flatMap(task -> localScheduleDS.updateTask(task).toObservable())
               .subscribe();
    }

    /**
     * Checks if location is in/out of {@link POI} and updates its inside flag.
     * If in before and out now, {@link POIListener#didExitPOI(POI, Location)} is called;
     * if out before and in now, {@link POIListener#didEnterPOI(POI, Location)} is called.
     *
     * @return the updated POI.
     */
    public POI checkPOIEvent(Location userLocation, POI poi) {

        // The provider string is empty; this Location serves only as a coordinate holder for the
        // distance test.
        Location poiLocation = new Location("");
        poiLocation.setLatitude(poi.getLat());
        poiLocation.setLongitude(poi.getLon());

        boolean isInPOI = MeasureHelper.isInRadius(poiLocation, userLocation, poi.getRadius());
        // Only transitions act: staying inside or staying outside leaves the flag unchanged and
        // fires nothing.
        if (poi.isIn() && !isInPOI) {
            poi.setIn(false);
            if (poiEventListener != null)
                poiEventListener.didExitPOI(poi, userLocation);
        } else if (!poi.isIn() && isInPOI) {
            poi.setIn(true);
            if (poiEventListener != null)
                poiEventListener.didEnterPOI(poi, userLocation);
        }

        return poi;
    }

    /**
     * Checks if the user is in the task location or not, updating its inside flag and
     * triggering events via {@link LocationEventListener} when it changes.
     *
     * @return the updated task.
     */
    public ScheduleTask checkLocationEvent(Location userLocation, ScheduleTask task) {
        // A task without a location is returned unchanged, yet onLocationChanged still passes it
        // to updateTask.
        TaskLocation location = task.getLocation();
        if (location == null)
            return task;

        Location taskLocation = new Location("");
        taskLocation.setLatitude(location.getLat());
        taskLocation.setLongitude(location.getLon());

        boolean isInRadius = MeasureHelper.isInRadius(taskLocation, userLocation, location.getRadius());

        if (location.isIn() && !isInRadius) {
            location.setIn(false);
            if (locationEventListener != null)
                locationEventListener.didExitLocation(task, userLocation);
        } else if (!location.isIn() && isInRadius) {
            location.setIn(true);
            if (locationEventListener != null)
                locationEventListener.didEnterLocation(task, userLocation);
        }

        return task;
    }

    public interface POIListener {
        void didEnterPOI(POI poi, Location userLocation);
        void didExitPOI(POI poi, Location userLocation);
    }

    public interface LocationEventListener {
        void didEnterLocation(ScheduleTask task, Location userLocation);
        void didExitLocation(ScheduleTask task, Location userLocation);
    }

    /**
     * The location check comes first. An error Completable is returned when there is no previous
     * fix, when either coordinate is exactly 0, or when the name is blank after trimming.
     */
    public Completable createPOIWithCurrentLocation(String poiName) {
        Location lastLocation = GPSWatcher.getPreviousBestLocation();
        if (lastLocation == null || lastLocation.getLatitude() == 0 || lastLocation.getLongitude() == 0) {
            return Completable.error(new Exception("Não foi possível criar um POI, verifique o sinal de GPS e tente novamente."));
        } else if (poiName.trim().length() > 0) {
            // Completion means only that a sync record built from the name and location was saved
            // through QueueSyncManager.
            return queueSyncManager.saveSyncData(SyncDataCreator.createSyncDataForPOICreation(poiName, lastLocation)).ignoreElements();
        } else {
            return Completable.error(new Exception("Nome do POI é obrigatório."));
        }
    }
}
