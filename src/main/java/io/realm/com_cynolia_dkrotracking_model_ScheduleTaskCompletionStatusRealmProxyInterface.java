/*
 * Lets Realm read and write three long fields, taskId, eta and taskStartedAt, with one
 * realmGet$/realmSet$ pair for each.
 */
package io.realm;

public interface com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxyInterface {
    public long realmGet$taskId();
    public void realmSet$taskId(long value);
    public long realmGet$eta();
    public void realmSet$eta(long value);
    public long realmGet$taskStartedAt();
    public void realmSet$taskStartedAt(long value);
}
