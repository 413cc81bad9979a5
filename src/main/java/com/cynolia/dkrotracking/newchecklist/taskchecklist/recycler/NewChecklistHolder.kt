/*
 * Contract for one row: viewType names the layout to inflate, and setupHolder fills in the view
 * inflated from it.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

interface NewChecklistHolder {
    fun setupHolder(holder: NewChecklistViewHolder)
    fun viewType(): Int
}
