// Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException, thrown when an object
// with an existing primary key is added, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
