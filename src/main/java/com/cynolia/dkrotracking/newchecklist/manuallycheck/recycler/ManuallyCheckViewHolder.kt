/*
 * Fills one row with the employee's asCheckListValue text and makes a tap on that TextView call
 * the shared listener with the same employee.
 */
package com.cynolia.dkrotracking.newchecklist.manuallycheck.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynolia.dkrotracking.R
import com.cynolia.dkrotracking.newchecklist.Employee
import com.cynolia.dkrotracking.newchecklist.asCheckListValue

class ManuallyCheckViewHolder(
    private val listener: ((Employee) -> Unit),
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun setup(checklist: Employee) {
        itemView.findViewById<TextView>(R.id.text_view_itens).text = checklist.asCheckListValue()

        // The listener is set again on every bind, so a recycled row reports its current employee.
        itemView.findViewById<TextView>(R.id.text_view_itens).setOnClickListener {
            listener.invoke(checklist)
        }
    }
}
