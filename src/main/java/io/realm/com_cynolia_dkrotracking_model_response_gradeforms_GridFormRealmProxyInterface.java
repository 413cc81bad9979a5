/*
 * Declares getter and setter pairs for a grade form's stored fields, which Realm's proxy class
 * implements to read and write the form's row, including its list of linked sections.
 */
package io.realm;

import com.cynolia.dkrotracking.model.response.gradeforms.Section;

public interface com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Because this flag is a primitive boolean, it can never be null.
     */
    public boolean realmGet$deepLinkOnly();
    public void realmSet$deepLinkOnly(boolean value);
    public RealmList<Section> realmGet$sections();
    public void realmSet$sections(RealmList<Section> value);
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
}
