// Stand-in for Realm's io.realm.RealmResults: a read-only list of the stored objects a query found,
// for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    /**
     * A fixed snapshot here; Realm's results are live and follow later writes.
     */
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        synchronized (MemoryStore.INSTANCE) {
            sorted.sort(MemoryStore.INSTANCE.order(fieldName, sortOrder));
        }
        return new RealmResults<>(sorted);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(() -> new ArrayList<>(rows));
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = MemoryStore.INSTANCE.delete(rows);
        rows.clear();
        return deleted;
    }
}
