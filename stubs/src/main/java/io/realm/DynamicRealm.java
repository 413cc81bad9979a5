// Stand-in for Realm's io.realm.DynamicRealm, as far as the app's migration uses it: a schema and
// queries over no stored data. For running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.ArrayList;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(ArrayList::new);
    }
}
