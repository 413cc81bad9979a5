/*
 * Plain ViewHolder wrapper, because items look up their child views on itemView at bind time.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
