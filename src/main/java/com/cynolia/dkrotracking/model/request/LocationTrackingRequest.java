package com.cynolia.dkrotracking.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of tracked locations as parallel lists: index i of every list belongs to the same fix.
 * Dates are epoch seconds, and each battery status is the bit field of BatteryStateConverter.
 */
public class LocationTrackingRequest {

    private String token;
    private List<Integer> ids;
    /**
     * A float keeps about 7 digits, so a latitude near 45 is held in steps of about 0.000004
     * degrees, roughly 0.4 m.
     */
    private List<Float> lat;
    private List<Float> lon;
    private List<Float> speed;
    private List<Long> date;
    private List<Integer> accuracy;
    private List<Integer> batteryStatus;

    /**
     * Every list starts empty, never null, so a batch with no fixes sends empty arrays.
     */
    public LocationTrackingRequest() {
        ids = new ArrayList<>();
        lat = new ArrayList<>();
        lon = new ArrayList<>();
        speed = new ArrayList<>();
        date = new ArrayList<>();
        accuracy = new ArrayList<>();
        batteryStatus = new ArrayList<>();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public List<Float> getLat() {
        return lat;
    }

    public List<Float> getLon() {
        return lon;
    }

    public List<Float> getSpeed() {
        return speed;
    }

    public List<Long> getDate() {
        return date;
    }

    public List<Integer> getAccuracy() {
        return accuracy;
    }

    /**
     * Only batteryStatus has an adder; the other lists are filled through their getters. Each fix
     * must add to every list.
     */
    public void addBatteryStatus(int batteryStatus) {
        this.batteryStatus.add(batteryStatus);
    }
}
