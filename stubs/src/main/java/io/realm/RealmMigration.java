// Stand-in for Realm's io.realm.RealmMigration, for running the app on a desktop JVM under
// Robolectric; not Realm's code. The in-memory store never holds old data, so it is never called.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
