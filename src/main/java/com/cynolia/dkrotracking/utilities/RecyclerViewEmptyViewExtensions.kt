/*
 * Extensions that attach an empty-state observer to a RecyclerView's current adapter, either
 * running caller callbacks or toggling a given view's visibility.
 */
package com.cynolia.dkrotracking.utilities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynolia.dkrotracking.utilities.recyclerview.RecyclerViewEmptyStateObserver

fun RecyclerView.setupEmptyStateObserver(emptyState: () -> Unit, notEmptyState: () -> Unit) {
	// Does nothing when no adapter is set yet, so call this after assigning the adapter.
	adapter?.registerAdapterDataObserver(RecyclerViewEmptyStateObserver(this, emptyState, notEmptyState))
}

fun RecyclerView.setupEmptyView(view: View) {
	adapter?.registerAdapterDataObserver(RecyclerViewEmptyStateObserver(this,
		{ view.visibility = View.VISIBLE },
		{ view.visibility = View.GONE }))
}
