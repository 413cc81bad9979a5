/*
 * Builds a FormLog from a SyncData record. It parses the record's json payload to pull out an id
 * and a name, then stores the whole SyncData, serialized back to json, along with its user, its
 * method and the current time.
 */
package com.cynolia.dkrotracking.model.converter

import com.cynolia.dkrotracking.helper.JsonHelper
import com.cynolia.dkrotracking.model.FormLog
import com.cynolia.dkrotracking.model.SyncData
import com.google.gson.JsonObject
import java.util.Date

object FormLogConverter {
  fun convert(syncData: SyncData): FormLog = JsonHelper.gsonNewInstance()
      .fromJson(syncData.json, JsonObject::class.java)
      .let { jsonObj ->
          FormLog(
            getIdFromJson(jsonObj),
            getNameFormFromJson(jsonObj),
            syncData.userId,
            JsonHelper.gsonNewInstance().toJson(syncData),
            syncData.method,
            Date()
        )
      }

  private fun getNameFormFromJson(jsonObj: JsonObject): String = if (jsonObj.has("name")) {
    jsonObj.get("name").asString
  } else {
    ""
  }

  /**
   * Uses formId when present and falls back to id; if neither key exists, the id is an empty
   * string.
   */
  private fun getIdFromJson(jsonObj: JsonObject): String =
      if (jsonObj.has("formId")) jsonObj.get("formId").asString else if (jsonObj.has("id")) jsonObj.get(
              "id"
          ).asString else ""
}
