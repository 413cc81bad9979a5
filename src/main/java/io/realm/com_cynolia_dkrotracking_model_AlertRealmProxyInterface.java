/*
 * Declares paired realmGet$ and realmSet$ accessors for a Realm alert record: long id and userId,
 * strings user, message and metadata, a Date timestamp, a boolean read flag and an int type.
 */
package io.realm;

import java.util.Date;

public interface com_cynolia_dkrotracking_model_AlertRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    /**
     * A primitive boolean, so read is never null and defaults to false.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public String realmGet$metadata();
    public void realmSet$metadata(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
