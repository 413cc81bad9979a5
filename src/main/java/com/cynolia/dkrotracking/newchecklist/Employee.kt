/*
 * Realm-stored employee keyed by userId, whose JSON field enrollmentId Gson reads into
 * enrolmentId.
 */
package com.cynolia.dkrotracking.newchecklist

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Employee(
    @PrimaryKey
    var userId: Long = 0,
    var badgeId: String = "",
    @SerializedName("enrollmentId")
    var enrolmentId: String = "",
    var displayName: String = ""
) : RealmObject()
