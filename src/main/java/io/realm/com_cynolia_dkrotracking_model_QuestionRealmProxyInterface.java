/*
 * Lets Realm read and write a Question's persisted fields, with one realmGet$/realmSet$ pair for
 * each field. The model class implements these accessors, so Realm's proxy subclass can override
 * them and move values to and from the database. Scalars use primitives, text uses String, and
 * options is a to-many link.
 */
package io.realm;

import com.cynolia.dkrotracking.model.Option;

public interface com_cynolia_dkrotracking_model_QuestionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
    public int realmGet$previousQuestion();
    public void realmSet$previousQuestion(int value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public long realmGet$historyId();
    public void realmSet$historyId(long value);
    /**
     * A RealmList of Option objects, so each question links to its options as a list.
     */
    public RealmList<Option> realmGet$options();
    public void realmSet$options(RealmList<Option> value);
    /**
     * Boxed Integer, unlike the primitive int fields, so this value and pictureQuality can be
     * null.
     */
    public Integer realmGet$pictureSource();
    public void realmSet$pictureSource(Integer value);
    public Integer realmGet$pictureQuality();
    public void realmSet$pictureQuality(Integer value);
}
