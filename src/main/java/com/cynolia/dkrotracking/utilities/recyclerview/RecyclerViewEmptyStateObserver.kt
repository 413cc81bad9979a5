/*
 * Adapter observer that re-reads the adapter's item count after full changes, inserts and removes,
 * and runs one of two callbacks depending on whether it is zero.
 */
package com.cynolia.dkrotracking.utilities.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Registration alone runs no check; the first callback fires on the adapter's first matching
 * notification, and range-changed or moved events trigger none.
 */
class RecyclerViewEmptyStateObserver(
	private val recyclerView: RecyclerView,
	private val emptyState: () -> Unit,
	private val notEmptyState: () -> Unit,
) : RecyclerView.AdapterDataObserver() {
	
	override fun onChanged() {
		super.onChanged()
		checkEmpty()
	}
	
	override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
		super.onItemRangeInserted(positionStart, itemCount)
		checkEmpty()
	}
	
	override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
		super.onItemRangeRemoved(positionStart, itemCount)
		checkEmpty()
	}
	
	private fun checkEmpty() {
		// A null adapter yields null, not 0, so it counts as not empty.
		val adapterIsEmpty = recyclerView.adapter?.itemCount == 0
		if (adapterIsEmpty) {
			emptyState()
		} else {
			notEmptyState()
		}
	}
	
}
