// Stand-in for Realm's io.realm.RealmModel: the marker interface of model classes, for running the
// app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

public interface RealmModel {
}
