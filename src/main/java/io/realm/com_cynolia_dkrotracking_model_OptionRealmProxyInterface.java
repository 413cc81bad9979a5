/*
 * Declares paired get/set accessors in Realm's realmGet$/realmSet$ style for an answer option with
 * a description, id, order, jump index and string primary key.
 */
package io.realm;

public interface com_cynolia_dkrotracking_model_OptionRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The id, order and jump index are boxed types, so each can be null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    public Integer realmGet$jumpToIndex();
    public void realmSet$jumpToIndex(Integer value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
}
