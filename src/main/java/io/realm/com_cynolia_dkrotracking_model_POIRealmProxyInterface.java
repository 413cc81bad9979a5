/*
 * Lets Realm read and write a POI's persisted id, lat, lon, radius and isIn fields, with one
 * realmGet$/realmSet$ accessor pair for each field.
 */
package io.realm;

public interface com_cynolia_dkrotracking_model_POIRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    public int realmGet$radius();
    public void realmSet$radius(int value);
    public boolean realmGet$isIn();
    public void realmSet$isIn(boolean value);
}
