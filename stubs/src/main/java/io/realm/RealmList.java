// Stand-in for Realm's io.realm.RealmList: an ArrayList that, once it belongs to a stored object,
// stores what is added to it, for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.ArrayList;
import java.util.Date;

public class RealmList<E> extends ArrayList<E> {
    /** Set by the store on the lists of stored objects. */
    boolean managed;

    public RealmList() {
    }

    @Override
    public boolean add(E element) {
        return super.add(managed ? MemoryStore.INSTANCE.manage(element) : element);
    }

    public E first() {
        return get(0);
    }

    /**
     * Unmanaged lists allow this here, and sort and the date bounds too; Realm throws for them.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(() -> new ArrayList<>(this));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public Date maxDate(String fieldName) {
        return MemoryStore.INSTANCE.bound(this, fieldName, 1);
    }

    public Date minDate(String fieldName) {
        return MemoryStore.INSTANCE.bound(this, fieldName, -1);
    }
}
