/*
 * Drives a RecyclerView from a list of NewChecklistHolder items. Each item's viewType doubles as
 * the layout resource inflated in onCreateViewHolder, and binding is delegated back to the item
 * itself.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NewChecklistAdapter : RecyclerView.Adapter<NewChecklistViewHolder>() {

    private val holders = mutableListOf<NewChecklistHolder>()

    /**
     * Replaces the whole list and then redraws everything, with no diffing, so every visible row
     * is bound again.
     */
    fun updateList(checklist: List<NewChecklistHolder>) {
        holders.run {
            clear()
            addAll(checklist)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewChecklistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return NewChecklistViewHolder(view)
    }

    /**
     * Returns a layout id, which RecyclerView hands back as viewType to onCreateViewHolder for
     * inflation.
     */
    override fun getItemViewType(position: Int): Int = holders[position].viewType()

    override fun getItemCount(): Int = holders.size

    override fun onBindViewHolder(holder: NewChecklistViewHolder, position: Int) =
        holders[position].setupHolder(holder)
}
