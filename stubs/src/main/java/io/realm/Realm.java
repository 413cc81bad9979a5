// Stand-in for Realm's io.realm.Realm: a handle on one in-memory store shared by the whole process,
// for running the app on a desktop JVM under Robolectric; not Realm's code.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {
    private static final MemoryStore STORE = MemoryStore.INSTANCE;
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        // Each call gives a new handle on the one shared store and ignores the default
        // configuration, while Realm opens the database that configuration names.
        return new Realm();
    }

    /** Runs the transaction under the store's single write lock; there is no rollback if it throws. */
    public void executeTransaction(Transaction transaction) {
        STORE.begin();
        try {
            transaction.execute(this);
        } finally {
            STORE.end();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(() -> STORE.all(clazz));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return STORE.save(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copyToRealm(object));
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (MemoryStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return STORE.save(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copyToRealmOrUpdate(object));
        return result;
    }

    public void insertOrUpdate(RealmModel object) {
        STORE.save(object, true);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return STORE.create(clazz, primaryKeyValue);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return STORE.detach(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> result = new ArrayList<>();
        for (E object : realmObjects) result.add(copyFromRealm(object));
        return result;
    }

    /**
     * Closing does nothing here, so a closed instance stays usable, while Realm throws
     * IllegalStateException when a closed instance is used.
     */
    @Override
    public void close() {
    }
}
