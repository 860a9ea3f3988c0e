/*
 * Adds spacing around each RecyclerView item: the item's offsets take the stored left, right and
 * bottom values, plus a top value that can be dropped for the first item. When a listener and an
 * adapter are both present, the listener builds the whole offset Rect from the item's position,
 * view and view type instead.
 */
package com.landevo.app.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
        private var left: Int,
        private var top: Int,
        private var right: Int,
        private var bottom: Int,
        private var mRetainTopSpace: Boolean = false): RecyclerView.ItemDecoration() {

    private var listener: OnGetItemOffsetsListener? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var itemPosition = parent.getChildLayoutPosition(view)
        val onGetItemOffsetsListener = listener
        if (onGetItemOffsetsListener != null) {
            val adapter = parent.adapter
            if (adapter != null) {
                // The listener's Rect replaces all four sides. The fixed values below apply only
                // when there is no listener or no adapter.
                outRect.set(onGetItemOffsetsListener.getItemOffsets(itemPosition, view,
                        adapter.getItemViewType(itemPosition)))
                return
            }
        }
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom

        // When the flag is true, layout position 0 gets no top gap. With top = 8, position 0 gets
        // 0 and every later position gets 8.
        if (mRetainTopSpace) {
            if (itemPosition == 0) {
                outRect.top = 0
            } else {
                outRect.top = top
            }
        } else {
            outRect.top = top
        }
    }

    fun interface OnGetItemOffsetsListener {
        fun getItemOffsets(position: Int, view: View, viewType: Int): Rect
    }
}
