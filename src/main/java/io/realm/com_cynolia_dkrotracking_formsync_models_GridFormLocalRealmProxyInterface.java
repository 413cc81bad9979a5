/*
 * Declares paired realmGet$ and realmSet$ accessors for a Realm record with string id, name,
 * description and sectionsJson, two Boolean flags, two Integer score settings and a Long
 * historyId.
 */
package io.realm;

public interface com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Boolean realmGet$enableStandalone();
    public void realmSet$enableStandalone(Boolean value);
    public Boolean realmGet$deepLinkOnly();
    public void realmSet$deepLinkOnly(Boolean value);
    public String realmGet$sectionsJson();
    public void realmSet$sectionsJson(String value);
    /**
     * scoreSource and scoreAggregation are boxed Integers, so either may be null and callers must
     * check before unboxing.
     */
    public Integer realmGet$scoreSource();
    public void realmSet$scoreSource(Integer value);
    public Integer realmGet$scoreAggregation();
    public void realmSet$scoreAggregation(Integer value);
    public Long realmGet$historyId();
    public void realmSet$historyId(Long value);
}
