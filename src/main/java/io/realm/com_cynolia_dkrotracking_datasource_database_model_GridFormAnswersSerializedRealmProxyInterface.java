/*
 * Declares paired realmGet$ and realmSet$ accessors for five fields of a Realm record: strings id,
 * pk, json and name, and a long userId.
 */
package io.realm;

public interface com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$pk();
    public void realmSet$pk(String value);
    public String realmGet$json();
    public void realmSet$json(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
}
