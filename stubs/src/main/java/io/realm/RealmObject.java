// Stand-in for Realm's io.realm.RealmObject: the base class of model classes; an instance is managed
// while it is in the in-memory store, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        // An unmanaged object is silently skipped here; Realm throws.
        MemoryStore.INSTANCE.delete(Collections.singletonList(this));
    }
}
