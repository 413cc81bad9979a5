// Stand-in for Realm's io.realm.DynamicRealmObject, as far as the app's migration uses it: field
// values by name in a map. For running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public int getInt(String fieldName) {
        return ((Number) values.get(fieldName)).intValue();
    }

    public long getLong(String fieldName) {
        return ((Number) values.get(fieldName)).longValue();
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        // Any name gives an empty list here; Realm throws for unknown fields.
        return (RealmList<DynamicRealmObject>) values.computeIfAbsent(fieldName, name -> new RealmList<DynamicRealmObject>());
    }

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }
}
