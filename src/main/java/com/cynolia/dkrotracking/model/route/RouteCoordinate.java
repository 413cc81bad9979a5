package com.cynolia.dkrotracking.model.route;

/**
 * A route end point. Like the polyline points of RouteResponse it is held as float.
 */
public class RouteCoordinate {

    /**
     * As floats, values near 45 degrees are held in steps of about 0.000004 degrees, roughly 0.4
     * m.
     */
    private float latitude;
    private float longitude;

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }
}
