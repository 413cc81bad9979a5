// Stand-in for Realm's io.realm.kotlin query extensions, as far as the app uses them, for running the
// app on a desktop JVM under Robolectric; not Realm's code.
package io.realm.kotlin

import io.realm.RealmQuery

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<String>): RealmQuery<T> = `in`(propertyName, value)
