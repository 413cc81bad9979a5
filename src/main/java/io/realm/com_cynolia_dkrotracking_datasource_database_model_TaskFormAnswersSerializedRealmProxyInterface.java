/*
 * Declares getter and setter accessors for a Realm record with only two string fields, pk and
 * json.
 */
package io.realm;

public interface com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxyInterface {
    public String realmGet$pk();
    public void realmSet$pk(String value);
    public String realmGet$json();
    public void realmSet$json(String value);
}
