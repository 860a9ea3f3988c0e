/*
 * Wraps a list in RecyclerView positions that can also hold an optional header at position 0 and
 * one trailing slot after the items: a progress bar while more items are awaited, or an empty-list
 * notice. getItemCount adds these slots, and getItemViewType tells them apart by position. The
 * notify helpers and checkEndOfList take list indexes and shift them past the header. Subclasses
 * supply the view holders.
 */
package com.landevo.app.recipe.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R

abstract class PaginatedAdapter<T>(
    val itemList: List<T>,
    var isEmptyList: Boolean = false,
    var isWaitingForItems: Boolean = false,
    private val hasHeaderLayout: Boolean = false,
    private val hasEmptyListNotifier: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ProgressBarViewHolder(binding: View) : RecyclerView.ViewHolder(binding)

    /**
     * These ints are returned from getItemViewType, and getFromInt maps one back, giving null for
     * a value no entry uses.
     */
    enum class ViewHolderType(val type: Int) {
        HEADER(0),
        ITEM(1),
        PROGRESS_BAR(2),
        EMPTY_LIST_NOTIFIER(3);

        companion object {
            fun getFromInt(type: Int): ViewHolderType? =
                entries.find { viewHolderType -> viewHolderType.type == type }
        }
    }

    /**
     * checkEndOfList invokes this when the last list item is bound while isWaitingForItems is
     * true.
     */
    var onEndOfListReached: (() -> Unit)? = null

    override fun getItemCount(): Int =
        itemList.size + getAllAdditionalPosition()

    /**
     * Example: with a header, three items and isWaitingForItems true, the count is 5, so position
     * 0 is HEADER, 1 to 3 are ITEM and 4 is PROGRESS_BAR.
     */
    override fun getItemViewType(position: Int) = when {
        position.isHeaderPosition() -> ViewHolderType.HEADER.type
        position.isEmptyListNotifierPosition() -> ViewHolderType.EMPTY_LIST_NOTIFIER.type
        position.isProgressBarPosition() -> ViewHolderType.PROGRESS_BAR.type
        else -> ViewHolderType.ITEM.type
    }

    fun notifyHeaderChanged() {
        if (hasHeaderLayout) {
            notifyItemChanged(0)
        }
    }

    /**
     * Notifies adapter the position of the changed list's items
     */
    fun notifyItemListRangeChanged(positionStart: Int, itemCount: Int) {
        // The list index is shifted past the header so it matches the adapter position.
        val additionalPosition = getHeaderAdditionalPosition()
        notifyItemRangeChanged(
            positionStart + additionalPosition,
            itemCount
        )
    }

    /**
     * Notifies adapter the position of the removed list's items
     */
    fun notifyItemListRangeRemoved(positionStart: Int, itemCount: Int) {
        val additionalPosition = getHeaderAdditionalPosition()
        notifyItemRangeRemoved(
            positionStart + additionalPosition,
            itemCount
        )
    }

    fun checkEndOfList(position: Int) {
        // This is the adapter position of the last list item, e.g. 2 with a header and two items.
        val endOfListPosition = itemList.size - 1 + getHeaderAdditionalPosition()
        if (isWaitingForItems && position == endOfListPosition) {
            onEndOfListReached?.invoke()
        }
    }

    fun getProgressBarViewHolder(parent: ViewGroup): ProgressBarViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_paginated_list_progress_bar, parent, false)
            .let(::ProgressBarViewHolder)

    private fun getHeaderAdditionalPosition() = if (hasHeaderLayout) 1 else 0

    private fun getEmptyListNotifierAdditionalPosition() =
        (if (hasEmptyListNotifier) 1 else 0) and (if (isEmptyList) 1 else 0)

    private fun getProgressBarAdditionalPosition() = if (isWaitingForItems) 1 else 0

    private fun getAllAdditionalPosition() = getHeaderAdditionalPosition() +
            getEmptyListNotifierAdditionalPosition() +
            getProgressBarAdditionalPosition()

    private fun Int.isHeaderPosition() = hasHeaderLayout && this == 0

    private fun Int.isEmptyListNotifierPosition() =
        !isWaitingForItems and isLastPosition()

    private fun Int.isProgressBarPosition() =
        isWaitingForItems and isLastPosition()

    private fun Int.isLastPosition() = this == itemList.size + getHeaderAdditionalPosition()
}
