/*
 * Declares getter and setter pairs for one grid option's stored fields, which Realm's proxy class
 * implements.
 */
package io.realm;

public interface com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The boxed types let the id, internal value and order each hold null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Integer realmGet$internalValue();
    public void realmSet$internalValue(Integer value);
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
}
