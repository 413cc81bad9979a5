/*
 * Stores drafts of standalone form answers as serialized Realm objects, one per form and draft
 * name, and reads them back for the current session user. Lookups by form and name use the pk
 * field, formed by concatenating formId and name. Each query also filters on SessionHelper's user
 * id, so one user's drafts are not returned for another. Every method wraps its Realm work in a
 * Completable or Single.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.StandaloneFormAnswer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Locally saved drafts of standalone form answers
 *
 */
public class LocalStandaloneFormAnswersDS {

    /**
     * Check to see a draft has already been saved for this form and name, and update it when it has
     * @param newAnswer (StandaloneFormAnswer to be saved)
     */
    public Completable saveAnswers(final StandaloneFormAnswer newAnswer) {

        return Completable.create(emitter -> {
            // The answer is flattened into its serialized form before the Realm is opened, and the
            // read methods turn it back with deserialize.
            StandaloneFormAnswerSerialized newSerializedAnswer = new StandaloneFormAnswerSerialized(newAnswer.getId(), newAnswer.getName(), newAnswer.getAnswers(), newAnswer.getAutoAnswers());

            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction( localRealm -> {
                    // A draft with the same primary key is replaced rather than duplicated.
                    localRealm.copyToRealmOrUpdate(newSerializedAnswer);
                });
            } catch (Exception e){
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }

    /**
     * Return the amount of drafts we have saved
     */
    public Single<Integer> getDraftsCount(){
        return Single.create( emitter -> {
            List<StandaloneFormAnswerSerialized> standaloneFormAnswersSerialized = null;
            try(Realm realm = Realm.getDefaultInstance()) {
                // Counts only the current user's drafts, across all forms.
                standaloneFormAnswersSerialized = realm.copyFromRealm(realm.where(StandaloneFormAnswerSerialized.class).equalTo("userId", SessionHelper.getUserId()).findAll());
            } catch (Exception e){
                // A failing query reports zero drafts instead of an error.
                emitter.onSuccess(0);
            }

            if (standaloneFormAnswersSerialized != null) {
                emitter.onSuccess(standaloneFormAnswersSerialized.size());
            } else {
                emitter.onSuccess(0);
            }
        });
    }

    /**
     * Return all the names we have saved for a specific form
     */
    public Single<List<String>> getDraftNames(String formId){
        return Single.create( emitter -> {
            List<String> names = new ArrayList<>();
            try(Realm realm = Realm.getDefaultInstance()) {
                // Collects the names of all drafts this user has for the form id. With no drafts,
                // the list is empty.
                List<StandaloneFormAnswerSerialized> standaloneFormAnswersToDraft = realm.where(StandaloneFormAnswerSerialized.class).equalTo("id", formId).and().equalTo("userId", SessionHelper.getUserId()).findAll();
                if (standaloneFormAnswersToDraft != null) {
                    for (StandaloneFormAnswerSerialized standaloneFormAnswer : standaloneFormAnswersToDraft) {
                        names.add(standaloneFormAnswer.getName());
                    }
                } else {
                    emitter.onError(new IllegalStateException("Should find form"));
                }
            } catch (Exception e){
                emitter.onError(e);
            }
            emitter.onSuccess(names);
        });

    }

    /**
     * Return the answer for the given id and name
     */
    public Single<StandaloneFormAnswer> getAnswersForFormIdAndName(String formId, String name){
        return Single.create( emitter -> {
            StandaloneFormAnswer standaloneFormAnswer = null;
            try(Realm realm = Realm.getDefaultInstance()) {
                // The key is formId followed directly by name; for example, form "12" and draft
                // "a" give "12a".
                StandaloneFormAnswerSerialized standaloneFormAnswerToDraft = realm.where(StandaloneFormAnswerSerialized.class).equalTo("pk", formId + name).and().equalTo("userId", SessionHelper.getUserId()).findFirst();
                if (standaloneFormAnswerToDraft != null) {
                    // deserialize rebuilds the StandaloneFormAnswer from the stored serialized
                    // object.
                    standaloneFormAnswer = standaloneFormAnswerToDraft.deserialize();
                } else {
                    emitter.onError(new IllegalStateException("Should find form"));
                }
            } catch (Exception e){
                emitter.onError(e);
            }
            emitter.onSuccess(standaloneFormAnswer);
        });

    }

    public Completable deleteForm(String formId, String name){
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                // The draft is found outside the transaction and deleted inside it. When none
                // matches, nothing is deleted and the call simply completes.
                StandaloneFormAnswerSerialized standaloneFormAnswerToDelete = realm.where(StandaloneFormAnswerSerialized.class).equalTo("pk", formId + name).and().equalTo("userId", SessionHelper.getUserId()).findFirst();
                if (standaloneFormAnswerToDelete != null) {
                    realm.executeTransaction( localRealm -> {
                        standaloneFormAnswerToDelete.deleteFromRealm();
                    });
                }
            } catch (Exception e){
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }
}
