/*
 * Persists grid form answers in Realm. The ids and the name go into their own columns, and only
 * the sections map is stored as Gson JSON. createForGrid builds the primary key and serializes the
 * sections. deserialize rebuilds a GridFormAnswers from the columns plus the parsed map.
 */
package com.cynolia.dkrotracking.datasource.database.model

import com.cynolia.dkrotracking.helper.JsonHelper
import com.cynolia.dkrotracking.schedule.Type
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers
import com.cynolia.dkrotracking.view.gridform.questions.GridFormAnswer
import com.google.gson.reflect.TypeToken

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TaskGridFormAnswersSerialized(
        @PrimaryKey var pk: String = "", var taskId: Long = 0,
        var taskFormId: Long = 0,
        var formId: String = "",
        var name: String? = "", var json: String = ""
) : RealmObject() {

    companion object {
        fun createForGrid(formAnswers: GridFormAnswers): TaskGridFormAnswersSerialized {
            // The key joins Type.Grid's name, taskFormId, taskId and id with no separator. For
            // example, taskFormId 7, taskId 42 and id "a" give Grid's name followed by "742a".
            val identifier = "${Type.Grid.name}${formAnswers.taskFormId}${formAnswers.taskId}${formAnswers.id}"
            return TaskGridFormAnswersSerialized(
                    identifier,
                    formAnswers.taskId,
                    formAnswers.taskFormId,
                    formAnswers.id,
                    formAnswers.name,
                    JsonHelper.gsonNewInstance().toJson(formAnswers.sections)
            )
        }
    }

    fun deserialize(): GridFormAnswers {
        val gridFormAnswers = GridFormAnswers(formId, name)
        gridFormAnswers.taskFormId = taskFormId
        gridFormAnswers.taskId = taskId
        // The TypeToken keeps the generic map type, so Gson builds typed GridFormAnswer lists and
        // Long keys rather than untyped maps and strings.
        val type = object : TypeToken<HashMap<Long, List<GridFormAnswer>>>() {}.type
        gridFormAnswers.sections = JsonHelper.gsonNewInstance().fromJson(json, type)
        return gridFormAnswers
    }
}
