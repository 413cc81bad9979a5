// Stand-in for Realm's io.realm.RealmSchema, as far as the app's migration uses it: class schemas by
// name. For running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema();
        // Replaces an existing class here; Realm throws.
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        classes.remove(className);
    }
}
