/*
 * Supplies a checklist row that puts a fixed title into the header layout's text view, using that
 * layout's resource id as its view type.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import android.widget.TextView
import com.cynolia.dkrotracking.R

class CheckListHeaderTitleHolder(private val title: String) : NewChecklistHolder {
    override fun setupHolder(holder: NewChecklistViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.text_view_header).text = title
    }

    override fun viewType(): Int = R.layout.checklist_header_item
}
