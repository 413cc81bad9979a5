/*
 * Declares paired get/set accessors in Realm's realmGet$/realmSet$ style for a location sample.
 * The sample holds position, speed, accuracy, a timestamp, battery and charging state, the user's
 * id and token, and a sent flag.
 */
package io.realm;

import java.util.Date;

public interface com_cynolia_dkrotracking_model_LocationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$accuracy();
    public void realmSet$accuracy(int value);
    /**
     * The power-save, charging and sent flags use boxed Boolean, so unlike the primitive fields
     * they can hold null as well as true or false.
     */
    public Boolean realmGet$powerSaveMode();
    public void realmSet$powerSaveMode(Boolean value);
    public float realmGet$batteryPercent();
    public void realmSet$batteryPercent(float value);
    public Boolean realmGet$acCharge();
    public void realmSet$acCharge(Boolean value);
    public Boolean realmGet$usbCharge();
    public void realmSet$usbCharge(Boolean value);
    public Boolean realmGet$charging();
    public void realmSet$charging(Boolean value);
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    public float realmGet$speed();
    public void realmSet$speed(float value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$userToken();
    public void realmSet$userToken(String value);
    public Boolean realmGet$sent();
    public void realmSet$sent(Boolean value);
}
