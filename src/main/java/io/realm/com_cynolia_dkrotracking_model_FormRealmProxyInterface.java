/*
 * Declares paired get/set accessors in Realm's realmGet$/realmSet$ style for a form record. The
 * record holds a numeric id, task and history ids, a title, a string primary key, three boolean
 * flags and a list of Question objects.
 */
package io.realm;

import com.cynolia.dkrotracking.model.Question;

public interface com_cynolia_dkrotracking_model_FormRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$taskId();
    public void realmSet$taskId(long value);
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
    public boolean realmGet$answered();
    public void realmSet$answered(boolean value);
    public boolean realmGet$deepLinkOnly();
    public void realmSet$deepLinkOnly(boolean value);
    /**
     * Questions are exposed as a RealmList of linked Question records, which keeps their order.
     */
    public RealmList<Question> realmGet$questions();
    public void realmSet$questions(RealmList<Question> value);
}
