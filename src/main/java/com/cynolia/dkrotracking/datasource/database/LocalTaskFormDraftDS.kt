/*
 * Stores, reads and deletes form-answer drafts in the default Realm. Lookups match the pk string
 * Flow name + taskFormId + taskId + formId. Saving serializes a FormAnswer and inserts or replaces
 * it, and reading deserializes the matching record. The save, read and delete calls return Rx
 * types that do their Realm work only when subscribed, while formHasDraft runs at once.
 */
package com.cynolia.dkrotracking.datasource.database

import com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized
import com.cynolia.dkrotracking.model.FormAnswer
import com.cynolia.dkrotracking.schedule.Type
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm

/**
 * Saves and gets drafts (question answers by the users) from local database
 */
class LocalTaskFormDraftDS {

    fun formHasDraft(formId: String?, taskFormId: Long, taskId: Long): Boolean{

        var hasDraft = false
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // String concatenation turns a null formId into the text "null" inside the key
                // instead of failing.
                val count = realm.where(TaskFormAnswersSerialized::class.java).equalTo("pk", Type.Flow.name+taskFormId+taskId+formId).count()
                hasDraft = count > 0
            }
        }

        return  hasDraft
    }

    fun saveFormAnswer(formAnswer: FormAnswer): Completable {
        return  Completable.create { emitter ->
            val serializedAnswers = TaskFormAnswersSerialized.createForForm(formAnswer)
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {realm ->
                    realm.insertOrUpdate(serializedAnswers)
                }
            }
            // Completion comes only after the transaction commits and the Realm closes; an
            // exception thrown inside create reaches subscribers as an error.
            emitter.onComplete()
        }

    }

    fun getFormAnswersBy(formId: String, taskFormId: Long, taskId: Long): Single<FormAnswer> {

        return  Single.create { singleEmitter ->
            var formAnswer: FormAnswer? = null
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val serialized = realm.where(TaskFormAnswersSerialized::class.java).equalTo("pk", Type.Flow.name+taskFormId+taskId+formId).findFirst()
                    formAnswer = serialized?.deserialize()
                }
            }

            // A missing draft ends in an error, not an empty result, so callers must treat "Not
            // Found" as "no draft".
            if (formAnswer != null)
                singleEmitter.onSuccess(formAnswer!!)
            else
                singleEmitter.onError(Exception("Not Found"))
        }

    }

    fun deleteDraft(formId: String, taskFormId: Long, taskId: Long): Completable {
        return  Completable.create { emitter ->
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val serialized = realm.where(TaskFormAnswersSerialized::class.java).equalTo("pk", Type.Flow.name+taskFormId+taskId+formId).findFirst()
                    // If no record matches, nothing is deleted and the Completable still
                    // completes.
                    serialized?.deleteFromRealm()
                }
            }
            emitter.onComplete()
        }
    }


}
