// Stand-in for Realm's io.realm.exceptions.RealmException, for running the app on a desktop JVM
// under Robolectric; not Realm's code.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
