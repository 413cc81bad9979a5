package com.cynolia.dkrotracking.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * A tracked GPS fix waiting in the local queue until it is sent. The battery fields are boxed, so
 * null means the state was not known when the fix was taken.
 */
public class Location extends RealmObject {
    @PrimaryKey private int id;
    private int accuracy;
    /**
     * Boxed like the charging fields, so null means the power save state was unknown.
     */
    private Boolean powerSaveMode;
    private float batteryPercent;
    private Boolean acCharge;
    private Boolean usbCharge;
    private Boolean charging;
    private double lat;
    private double lon;
    private float speed;
    private Date date;
    private long userId;
    private String userToken;
    /**
     * Boxed, so a fix may have sent as null as well as true or false.
     */
    private Boolean sent;

    public Location() {
    }

    /**
     * Creates a location with a random id, drawn from UUID bits like the other ids made on the
     * device. Nothing else assigns the id, and saving upserts by it.
     */
    public static Location newInstance() {
        Location location = new Location();
        // Math.abs is applied to the 64-bit value and the cast then keeps only its low 32 bits, so
        // the id can be any int, negatives included.
        location.id = (int) Math.abs(UUID.randomUUID().getLeastSignificantBits());
        return location;
    }

    public int getId() {
        return id;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public Boolean isPowerSaveMode() {
        return powerSaveMode;
    }

    public void setPowerSaveMode(Boolean powerSaveMode) {
        this.powerSaveMode = powerSaveMode;
    }

    /**
     * The stored percent is a float; this returns it truncated to whole percent, the form the
     * battery state bit field takes.
     */
    public int getBatteryPercent() {
        // The cast drops the fraction: a stored 87.9 returns 87. It never rounds up.
        return (int) batteryPercent;
    }

    public void setBatteryPercent(float batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public Boolean isAcCharge() {
        return acCharge;
    }

    public void setAcCharge(Boolean acCharge) {
        this.acCharge = acCharge;
    }

    public Boolean isUsbCharge() {
        return usbCharge;
    }

    public void setUsbCharge(Boolean usbCharge) {
        this.usbCharge = usbCharge;
    }

    public void setCharging(Boolean charging) {
        this.charging = charging;
    }

    /**
     * Battery data counts as valid once the charging state was recorded. Fixes stored before the
     * battery fields existed, or saved without a context, have it null.
     */
    public boolean hasValidBatteryData() {
        // Only charging decides this; the other battery fields may still be null when it returns
        // true.
        return charging != null;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
