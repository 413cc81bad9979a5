/*
 * Caches grid form definitions in the default Realm: inserting new forms, deleting by id, listing
 * the forms not marked deepLinkOnly, fetching one by id, and clearing the table. Reads return
 * detached copies, so callers can use them after the Realm closes. Insertion and id-based deletion
 * log failures under the GRIDFORM tag and still complete, whereas a failed clear reports onError.
 */
package com.cynolia.dkrotracking.datasource.database;

import android.util.Log;

import com.cynolia.dkrotracking.model.response.gradeforms.GridForm;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LocalGridFormDS {


    /**
     * Copies only forms whose id is not yet stored; an existing form with the same id is left
     * unchanged, not updated. Each new form gets its own transaction, so forms inserted before a
     * failure stay saved.
     */
    public Completable addForms(List<GridForm> list) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                for(GridForm form : list) {
                    GridForm result = realm.where(GridForm.class)
                            .equalTo("id", form.getId())
                            .findFirst();
                    if(result == null) {
                        realm.executeTransaction(realm1 -> realm1.copyToRealm(form));
                    }
                }
            } catch (Exception e) {
                Log.d("GRIDFORM", e.getMessage());
            }
            emitter.onComplete();
        });
    }

    public Completable deleteIds(List<Long> data) {
        return Completable.create(emitter -> {

            // A null or empty id list completes immediately without opening the Realm.
            if(data != null && !data.isEmpty()) {
                try(Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> {
                        try {
                            // The list is copied into a Long array because the in query takes its
                            // values as an array.
                            Long[] array = new Long[data.size()];
                            data.toArray(array);
                            RealmResults<GridForm> results = realm1.where(GridForm.class)
                                    .in("id", array)
                                    .findAll();
                            results.deleteAllFromRealm();
                        } catch (Exception e) {
                            Log.d("GRIDFORM", e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    Log.d("GRIDFORM", e.getMessage());
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Grid forms flagged deepLinkOnly are left out. When nothing matches, the result is an empty list.
     */
    public Single<List<GridForm>> getGridForms() {
        return Single.create(emitter -> {
            List<GridForm> data = new ArrayList<>();
            try(Realm realm = Realm.getDefaultInstance()) {
                RealmResults<GridForm> results = realm.where(GridForm.class).equalTo("deepLinkOnly", false).findAll();
                if(results != null) {
                    data = realm.copyFromRealm(results);
                }
            }
            if(data != null) {
                emitter.onSuccess(data);
            } else {
                emitter.onSuccess(new ArrayList<>());
            }
        });
    }

    /**
     * The lookup uses a String id. A missing form is
     * reported as the error "Not found".
     */
    public Single<GridForm> getForm(String id) {
        return Single.create(emitter -> {
            GridForm data = null;
            try(Realm realm = Realm.getDefaultInstance()) {
                GridForm result = realm.where(GridForm.class).equalTo("id", id).findFirst();
                if(result != null) {
                    data = realm.copyFromRealm(result);
                }
            }
            if(data != null) {
                emitter.onSuccess(data);
            } else {
                emitter.onError(new Exception("Not found"));
            }
        });
    }

    public Completable clearTable() {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                // Removes every stored grid form in one transaction.
                realm.executeTransaction(realm1 -> realm1.where(GridForm.class).findAll().deleteAllFromRealm());
            } catch (Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }
}
