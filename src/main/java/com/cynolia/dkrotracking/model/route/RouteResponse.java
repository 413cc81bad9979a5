/*
 * Plain holder for a route between an origin and a destination. It carries the total distance and
 * duration as integers, and the path line split into two float arrays; it computes nothing itself.
 */
package com.cynolia.dkrotracking.model.route;

public class RouteResponse {

    private int distance;
    private int duration;
    private RouteCoordinate origin;
    private RouteCoordinate destination;
    /**
     * Point i of the path pairs element i of this array with element i of polylineLongitudes. The
     * setters store the caller's arrays and the getters return them, so a change through either
     * reference is seen by the other.
     */
    private float[] polylineLatitudes;
    private float[] polylineLongitudes;

    public RouteResponse() {
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public RouteCoordinate getOrigin() {
        return origin;
    }

    public void setOrigin(RouteCoordinate origin) {
        this.origin = origin;
    }

    public RouteCoordinate getDestination() {
        return destination;
    }

    public void setDestination(RouteCoordinate destination) {
        this.destination = destination;
    }

    public float[] getPolylineLatitudes() {
        return polylineLatitudes;
    }

    public void setPolylineLatitudes(float[] polylineLatitudes) {
        this.polylineLatitudes = polylineLatitudes;
    }

    public float[] getPolylineLongitudes() {
        return polylineLongitudes;
    }

    public void setPolylineLongitudes(float[] polylineLongitudes) {
        this.polylineLongitudes = polylineLongitudes;
    }
}
