/*
 * Stores draft answers to grid forms in the default Realm as GridFormAnswersSerialized rows and
 * reads them back. A single draft is addressed by the concatenation of form id and draft name in
 * the pk field, used for lookup and deletion, while the draft names of a form are listed through
 * the id field. The draft count is limited to the user that SessionHelper reports at query time.
 * Every method wraps its Realm work in an Rx source, so nothing runs until subscription.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LocalGridFormAnswersDS {

    /**
     * The answer is converted before the Realm opens, so the transaction only has to upsert the
     * serialized row.
     */
    public Completable saveAnswers(GridFormAnswers answer) {
        return Completable.create(emitter -> {
            GridFormAnswersSerialized item = new GridFormAnswersSerialized(answer);

            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(item));
            } catch(Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }

    /**
     * Counts the drafts of the current session user; a failure while querying is turned into a
     * count of 0 rather than an error.
     */
    public Single<Integer> getDraftsCount() {
        return Single.create(emitter -> {
            List<GridFormAnswersSerialized> data = null;

            try(Realm realm = Realm.getDefaultInstance()) {
                RealmResults<GridFormAnswersSerialized> results = realm.where(GridFormAnswersSerialized.class)
                        .equalTo("userId", SessionHelper.getUserId())
                        .findAll();
                data = realm.copyFromRealm(results);
            } catch(Exception e) {
                emitter.onSuccess(0);
            }
            if(data != null) {
                emitter.onSuccess(data.size());
            } else {
                emitter.onSuccess(0);
            }

        });
    }

    /**
     * Collects the names of all drafts stored under form id; a form with no drafts gives an empty
     * list.
     */
    public Single<List<String>> getDraftNames(String id) {
        return Single.create(emitter -> {
            List<String> names = new ArrayList<>();

            try(Realm realm = Realm.getDefaultInstance()) {
                RealmResults<GridFormAnswersSerialized> results = realm.where(GridFormAnswersSerialized.class)
                        .equalTo("id", id)
                        .findAll();
                if(results != null) {
                    results.forEach(answers -> {
                        names.add(answers.getName());
                    });
                } else {
                    emitter.onError(new IllegalStateException("Should find form"));
                }
            } catch(Exception e) {
                emitter.onError(e);
            }
            emitter.onSuccess(names);
        });
    }

    /**
     * Finds one draft by id+name, for example id "12" and name "visit" give pk "12visit", and
     * returns it deserialized into GridFormAnswers; a missing draft is reported as an
     * IllegalStateException.
     */
    public Single<GridFormAnswers> getAnswersForFormIdAndName(String id, String name) {
        return Single.create(emitter -> {
            GridFormAnswers data = null;

            try(Realm realm = Realm.getDefaultInstance()) {
                GridFormAnswersSerialized result = realm.where(GridFormAnswersSerialized.class)
                        .equalTo("pk", id+name)
                        .findFirst();
                if(result != null) {
                    data = result.deserialize();
                } else {
                    emitter.onError(new IllegalStateException("Should find form"));
                }
            } catch(Exception e) {
                emitter.onError(e);
            }
            emitter.onSuccess(data);
        });
    }


    /**
     * Deletes the draft whose key is id+name; when no such draft exists the Completable still
     * completes normally.
     */
    public Completable deleteForm(String id, String name) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                GridFormAnswersSerialized result = realm.where(GridFormAnswersSerialized.class)
                        .equalTo("pk", id+name)
                        .findFirst();
                if(result != null) {
                    // The result is a managed object of this Realm, so deleteFromRealm has to run
                    // inside a transaction on that same instance.
                    realm.executeTransaction(realm1 -> result.deleteFromRealm());
                }
            } catch(Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }
}
