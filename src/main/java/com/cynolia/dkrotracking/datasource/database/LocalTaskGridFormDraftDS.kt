/*
 * Stores grid-form drafts in the default Realm, keyed by a string made from the grid type name,
 * task form id, task id and form id. Each method opens its own Realm instance, closes it through
 * use, and does its work inside a transaction. Saving serializes the answers and writes them. The
 * check, load and delete methods build the same key and look up the record by it.
 */
package com.cynolia.dkrotracking.datasource.database

import com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized
import com.cynolia.dkrotracking.schedule.Type
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers
import com.cynolia.dkrotracking.view.gridform.GridTaskFormPresenter
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm

class LocalTaskGridFormDraftDS : GridTaskFormPresenter.GridTaskFormProvider {
    override fun formHasDraft(formId: String?, taskFormId: Long, taskId: Long): Boolean {
        var hasDraft = false
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // With taskFormId 5, taskId 9 and formId "a", the key is the grid type name
                // followed by "59a". A null formId adds the text "null".
                val primaryKey = Type.Grid.name + taskFormId + taskId + formId
                val count = realm
                    .where(TaskGridFormAnswersSerialized::class.java)
                    .equalTo("pk", primaryKey)
                    .count()

                // executeTransaction runs synchronously, so hasDraft is already set when it is
                // returned.
                hasDraft = count > 0
            }
        }

        return hasDraft
    }

    override fun getDraftForForm(formId: String?, taskFormId: Long, taskId: Long): Single<GridFormAnswers> {
        return Single.create { singleEmitter ->
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val primaryKey = Type.Grid.name + taskFormId + taskId + formId
                    val answersSerialized: TaskGridFormAnswersSerialized? = realm
                        .where(TaskGridFormAnswersSerialized::class.java)
                        .equalTo("pk", primaryKey)
                        .findFirst()


                    if (answersSerialized != null) {
                        // The record is deserialized inside the transaction, while the managed
                        // object can still be read before the Realm closes.
                        singleEmitter.onSuccess(answersSerialized.deserialize())
                    } else {
                        // A missing draft is reported as an error, not as an empty result.
                        singleEmitter.onError(Exception("Not Found"))
                    }
                }
            }
        }
    }

    override fun saveAnswers(formAnswers: GridFormAnswers): Completable {
        return Completable.create { emitter ->
            val answersSerialized = TaskGridFormAnswersSerialized.createForGrid(formAnswers)

            Realm.getDefaultInstance().use {
                it.executeTransaction {
                    // insertOrUpdate overwrites an object with the same primary key instead of
                    // adding a second one.
                    it.insertOrUpdate(answersSerialized)
                }
            }
            // Completion is signalled only after the transaction commits. A throw inside create
            // reaches subscribers as an error.
            emitter.onComplete()
        }
    }

    override fun deleteDraft(formId: String?, taskFormId: Long, taskId: Long): Completable {
        return Completable.create { emitter ->
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val primaryKey = Type.Grid.name + taskFormId + taskId + formId
                    val answersSerialized: TaskGridFormAnswersSerialized? = realm
                        .where(TaskGridFormAnswersSerialized::class.java)
                        .equalTo("pk", primaryKey)
                        .findFirst()

                    // If no record matches, nothing is deleted and the Completable still
                    // completes.
                    answersSerialized?.deleteFromRealm()
                }
            }
            emitter.onComplete()
        }
    }
}
