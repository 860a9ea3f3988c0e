/*
 * Sets spacing around the items of a grid-like RecyclerView. The first headerNum adapter positions
 * get zero offsets. For the others, the column is the shifted position modulo spanCount, and the
 * left and right spacing is split across columns so the gaps between items stay even. includeEdge
 * decides whether the outer edges and the first row also get spacing.
 */
package com.landevo.app.recipe.detail

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecipeDetailItemDecoration(
    private val spanCount: Int,
    private val includeEdge: Boolean,
    private val headerNum: Int,
    private val leftSpacing: Int = 0,
    private val rightSpacing: Int = 0,
    private val topSpacing: Int = 0,
    private val bottomSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Header rows give a negative value, and so does RecyclerView.NO_POSITION (-1), so both
        // fall through to the zero offsets below.
        val position = parent.getChildAdapterPosition(view) - headerNum
        if (position >= 0) {
            val column = position % spanCount // item column
            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and
                // right 10, 20, 30, so every inner gap and both outer edges are 30.
                outRect.left = leftSpacing - column * leftSpacing / spanCount
                outRect.right = (column + 1) * rightSpacing / spanCount
                // Add top margin only for the first row
                if (position < spanCount) {
                    outRect.top = topSpacing
                }
                outRect.bottom = bottomSpacing // item bottom
            } else {
                // With spanCount 3 and spacing 30, left is 0, 10, 20 and right is 20, 10, 0, so
                // the outer edges get nothing and inner gaps are 20 + 10 = 30.
                outRect.left = leftSpacing * column / spanCount
                outRect.right = rightSpacing - (column + 1) * rightSpacing / spanCount
                // Top margin for every row except the first
                if (position >= spanCount) {
                    outRect.top = topSpacing
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = 0
            outRect.top = 0
        }
    }
}
