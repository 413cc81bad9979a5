/*
 * Realm-stored log entry for a form sync; the payload is kept as JSON text, and getSyncData parses
 * it with Gson into a new SyncData on each call.
 */
package com.cynolia.dkrotracking.model

import com.cynolia.dkrotracking.helper.JsonHelper
import io.realm.RealmObject
import java.util.Date

open class FormLog(
    var formId: String = "",
    var formName: String = "",
    var userId: Long = 0L,
    var syncDataJson: String = "",
    var method: String = "",
    var timestamp: Date? = null ) : RealmObject(){

    fun getSyncData(): SyncData {
        return JsonHelper.gsonNewInstance().fromJson(syncDataJson, SyncData::class.java)
    }
}
