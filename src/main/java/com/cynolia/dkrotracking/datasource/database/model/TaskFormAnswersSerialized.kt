/*
 * Stores a FormAnswer in Realm as Gson JSON under its identifier. createForForm serializes the
 * answer, and deserialize parses the stored text into a new FormAnswer.
 */
package com.cynolia.dkrotracking.datasource.database.model

import com.cynolia.dkrotracking.helper.JsonHelper
import com.cynolia.dkrotracking.model.FormAnswer

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TaskFormAnswersSerialized(@PrimaryKey var pk: String = "", var json: String = "") :
    RealmObject() {

    companion object {
        fun createForForm(formAnswers: FormAnswer): TaskFormAnswersSerialized {
            return TaskFormAnswersSerialized(formAnswers.identifier, JsonHelper.gsonNewInstance().toJson(formAnswers))
        }
    }

    /**
     * Each call returns a fresh object, so edits to it leave the stored json unchanged.
     */
    fun deserialize(): FormAnswer {
        return JsonHelper.gsonNewInstance().fromJson(json, FormAnswer::class.java)
    }

}
