/*
 * Declares paired realmGet$ and realmSet$ accessors for a Realm record with long taskId and
 * taskFormId and the strings pk, formId, json and name; formId is text while taskFormId is
 * numeric.
 */
package io.realm;

public interface com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxyInterface {
    public long realmGet$taskId();
    public void realmSet$taskId(long value);
    public String realmGet$pk();
    public void realmSet$pk(String value);
    public long realmGet$taskFormId();
    public void realmSet$taskFormId(long value);
    public String realmGet$formId();
    public void realmSet$formId(String value);
    public String realmGet$json();
    public void realmSet$json(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
