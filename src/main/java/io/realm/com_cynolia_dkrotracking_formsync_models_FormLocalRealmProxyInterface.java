/*
 * Declares paired realmGet$ and realmSet$ accessors for a Realm record with string id, name,
 * description and questionsJson, two Boolean flags, and a Long historyId.
 */
package io.realm;

public interface com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Boxed Boolean, so this flag, like deepLinkOnly and historyId, can hold null as well as a
     * value.
     */
    public Boolean realmGet$enableStandalone();
    public void realmSet$enableStandalone(Boolean value);
    public Boolean realmGet$deepLinkOnly();
    public void realmSet$deepLinkOnly(Boolean value);
    public String realmGet$questionsJson();
    public void realmSet$questionsJson(String value);
    public Long realmGet$historyId();
    public void realmSet$historyId(Long value);
}
