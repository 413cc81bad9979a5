package com.cynolia.dkrotracking.helper;

import android.content.Context;
import android.location.Location;
import android.util.TypedValue;

public class MeasureHelper {

    /**
     * True when the two points are at most radius metres apart.
     */
    public static boolean isInRadius(Location center, Location location, int radius) {
        // The edge counts as inside: a point exactly radius metres away returns true.
        return center.distanceTo(location) <= radius;
    }

    /**
     * Metres per second between two fixes: distance over the time between them. Fixes with the
     * same time give an infinite speed, or NaN when they are also at the same point.
     */
    public static float speedBetweenLocations(Location location, Location previousLocation) {
        // The absolute value makes argument order irrelevant, so a fix older than previousLocation
        // still gives a positive time.
        float seconds = Math.abs(location.getTime() - previousLocation.getTime()) / 1000f;
        // Example: fixes 50 m apart and 5 s apart give 10 m/s.
        return location.distanceTo(previousLocation) / seconds;
    }

    /**
     * Metres per second squared: the change from the previous fix's speed to the speed implied by
     * the distance between the fixes, over the time between them.
     */
    public static float accelerationBetweenLocations(Location location, Location previousLocation) {
        // Example: previous speed 4 m/s, fixes 10 m apart and 2 s apart give 5 m/s, so (5 - 4) / 2
        // = 0.5. Slowing down is also reported positive.
        float seconds = Math.abs(location.getTime() - previousLocation.getTime()) / 1000f;
        float speed = speedBetweenLocations(location, previousLocation);
        return Math.abs(speed - previousLocation.getSpeed()) / seconds;
    }

    public static float getPxFromDp(Context context, int dp) {
        // Scales by screen density, so 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
