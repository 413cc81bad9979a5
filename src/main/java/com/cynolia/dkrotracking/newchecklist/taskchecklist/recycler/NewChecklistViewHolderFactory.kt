/*
 * Builds the flat row list for the checklist adapter from two lists. Each list gets its own header
 * row, but only when it is non-empty.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler

import com.cynolia.dkrotracking.newchecklist.taskchecklist.ChecklistDetails

object NewChecklistViewHolderFactory {
    fun create(
        presencesForTask: List<ChecklistDetails>,
        presencesFromLocal: List<ChecklistDetails>,
        listener: ChecklistListener
    ): List<NewChecklistHolder> {
        val result = mutableListOf<NewChecklistHolder>()
        // An empty list adds no header, so two empty lists give an empty result. Two task items
        // and one local item give five rows: header, two items, header, one item.
        if (presencesForTask.isNotEmpty()) {
            result.add(
                CheckListHeaderTitleHolder(
                    "Presenças editáveis"
                )
            )
            presencesForTask.forEach { checklist -> result.add(ChecklistItemViewHolder(checklist, listener)) }
        }
        if (presencesFromLocal.isNotEmpty()) {
            result.add(
                CheckListHeaderTitleHolder(
                    "Presenças somente leitura"
                )
            )
            // Local entries get an EmptyListener, so toggling them never reaches the caller's
            // listener.
            presencesFromLocal.forEach { checklist -> result.add(ChecklistItemViewHolder(checklist, EmptyListener())) }
        }
        return result
    }
}
