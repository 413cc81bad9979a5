/*
 * Realm-stored form record, holding the sections as one JSON string. valueOf and GridForm.valueOf
 * convert between this record and GridForm. The default values give Realm the no-argument
 * constructor it needs.
 */
package com.cynolia.dkrotracking.formsync.models

import com.cynolia.dkrotracking.helper.JsonHelper
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GridFormLocal(
    @PrimaryKey var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var sectionsJson: String? = null,
    var deepLinkOnly: Boolean? = null,
    var enableStandalone: Boolean? = null,
    var historyId: Long? = 0,
    var scoreAggregation: Int? = 0,
    var scoreSource: Int? = 1
) : RealmObject() {

    companion object {
        /**
         * Every field is passed explicitly, so a null historyId, scoreAggregation or scoreSource
         * stays null here and does not take the 0, 0 or 1 default.
         */
        fun valueOf(form: GridForm): GridFormLocal {
            return GridFormLocal(
                form.id,
                form.name,
                form.description,
                JsonHelper.getJson(form.sections),
                form.deepLinkOnly,
                form.enableStandalone,
                form.historyId,
                form.scoreAggregation,
                form.scoreSource
            )
        }
    }
}
