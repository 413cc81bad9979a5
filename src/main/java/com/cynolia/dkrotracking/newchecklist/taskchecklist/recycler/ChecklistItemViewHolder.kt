/*
 * Binds one ChecklistDetails entry to a recycled checkbox row and reports the user's toggles, with
 * the item, to the given ChecklistListener.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import android.widget.CheckBox
import com.cynolia.dkrotracking.R
import com.cynolia.dkrotracking.newchecklist.taskchecklist.ChecklistDetails

class ChecklistItemViewHolder(
    private val checklist: ChecklistDetails,
    private val listener: ChecklistListener
) : NewChecklistHolder {
    override fun setupHolder(holder: NewChecklistViewHolder) {
        holder.itemView.run {
            // The old callback is removed before text and checked state are set, so a recycled
            // view does not report a change for its previous item when isChecked is assigned.
            // isClickable follows enabled, so a disabled item cannot be toggled by tapping.
            findViewById<CheckBox>(R.id.item).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(R.id.item).text = checklist.text
            findViewById<CheckBox>(R.id.item).isChecked = checklist.done
            findViewById<CheckBox>(R.id.item).isClickable = checklist.enabled
            findViewById<CheckBox>(R.id.item).setOnCheckedChangeListener { _, status ->
                listener.onCheckChange(status, checklist)
            }
        }
    }

    override fun viewType(): Int = R.layout.checklist_item
}
