/*
 * Accessor pairs for two persisted fields: date as a raw long, and updatedAt as a Date reference.
 */
package io.realm;

import java.util.Date;

public interface com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxyInterface {
    public long realmGet$date();
    public void realmSet$date(long value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
}
