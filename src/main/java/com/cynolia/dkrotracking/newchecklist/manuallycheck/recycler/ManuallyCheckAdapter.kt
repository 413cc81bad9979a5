/*
 * Shows Employee rows in a RecyclerView, inflating each from the manually-check item layout, and
 * passes the listener given at construction to every view holder. A tapped employee is reported
 * through that listener. updateList swaps the whole backing list and redraws every row.
 */
package com.cynolia.dkrotracking.newchecklist.manuallycheck.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynolia.dkrotracking.R
import com.cynolia.dkrotracking.newchecklist.Employee

class ManuallyCheckAdapter(
    private val listener: (Employee) -> Unit = {}
) :
    RecyclerView.Adapter<ManuallyCheckViewHolder>() {

    // The adapter owns this copy, so later changes to the list passed to updateList do not reach
    // it.
    private val checklistAll = mutableListOf<Employee>()

    fun updateList(checklist: List<Employee>) {
        checklistAll.clear()
        checklistAll.addAll(checklist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManuallyCheckViewHolder {
        return ManuallyCheckViewHolder(
            listener,
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_checklist_manually_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = checklistAll.size

    override fun onBindViewHolder(holder: ManuallyCheckViewHolder, position: Int) {
        holder.setup(checklistAll[position])
    }

}
