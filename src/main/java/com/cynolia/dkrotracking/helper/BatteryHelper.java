/*
 * Reports charge state, plug source, charge level and power-save mode. The battery methods share a
 * private lookup that reads the last sticky battery broadcast, so each call reads the current
 * state and nothing is cached. Power-save mode comes from PowerManager instead.
 */
package com.cynolia.dkrotracking.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

/**
 * Battery state from the sticky ACTION_BATTERY_CHANGED broadcast. A null Boolean, or a percent of
 * -1, means the state is unknown.
 */
public class BatteryHelper {

    public static Boolean isBatteryCharging(Context context) {
        Intent batteryStatus = getBatteryStatus(context);
        if (batteryStatus == null) return null;
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A missing EXTRA_STATUS returns null rather than false, so callers can tell that the
        // state is unknown.
        if (status == -1) return null;
        // A full battery counts as charging, so a device left plugged in at 100% still reads true.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static Boolean isACharge(Context context) {
        Integer plugged = getPlugged(context);
        if (plugged == null) return null;
        // Only AC power gives true, and any other plug source, or 0 when on battery, gives false.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC;
    }

    public static Boolean isUSBCharge(Context context) {
        Integer plugged = getPlugged(context);
        if (plugged == null) return null;
        // Only USB power gives true, and AC, other sources or 0 when on battery give false.
        return plugged == BatteryManager.BATTERY_PLUGGED_USB;
    }

    /**
     * Charge level from 0 to 100.
     */
    public static float getBatteryPercent(Context context) {
        Intent batteryStatus = getBatteryStatus(context);
        if (batteryStatus == null) return -1;
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level == -1 || scale == -1) return -1;
        // The level is scaled by the reported scale rather than taken as a percent, so level 45
        // with scale 50 gives 90.0.
        return level * 100f / scale;
    }

    public static Boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager gives null rather than false.
        if (powerManager == null) return null;
        return powerManager.isPowerSaveMode();
    }

    private static Intent getBatteryStatus(Context context) {
        // A null receiver registers nothing for later broadcasts; the call returns the sticky
        // Intent, or null if none has been sent.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static Integer getPlugged(Context context) {
        Intent batteryStatus = getBatteryStatus(context);
        if (batteryStatus == null) return null;
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // EXTRA_PLUGGED is 0 when the device runs on battery, so only a missing extra maps to
        // null.
        if (plugged == -1) return null;
        return plugged;
    }
}
