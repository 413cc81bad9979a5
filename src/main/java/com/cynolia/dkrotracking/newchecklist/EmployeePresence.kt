/*
 * Realm record that links given presence data to one task.
 */
package com.cynolia.dkrotracking.newchecklist

import io.realm.RealmObject

open class EmployeePresence(
    var presenceData: String = "",
    var taskId: Long = 0,
) : RealmObject()
