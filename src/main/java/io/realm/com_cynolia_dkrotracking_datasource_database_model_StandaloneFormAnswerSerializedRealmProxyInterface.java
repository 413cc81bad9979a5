/*
 * Declares paired realmGet$ and realmSet$ accessors for a Realm record's strings id, pk and name,
 * a long userId, and two JSON text fields, jsonAnswers and jsonAutoAnswers.
 */
package io.realm;

public interface com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$pk();
    public void realmSet$pk(String value);
    public String realmGet$jsonAnswers();
    public void realmSet$jsonAnswers(String value);
    public String realmGet$jsonAutoAnswers();
    public void realmSet$jsonAutoAnswers(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
}
