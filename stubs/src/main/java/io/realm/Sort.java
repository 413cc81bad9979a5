// Stand-in for Realm's io.realm.Sort, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
