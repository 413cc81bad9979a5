// Stand-in for Realm's io.realm.Case, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
