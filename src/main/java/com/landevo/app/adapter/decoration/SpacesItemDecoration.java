/*
 * Supplies RecyclerView item offsets in one of two ways: per item from a callback given the
 * position, view and adapter view type, or from four fixed sides set at construction. In the fixed
 * mode, a flag can drop the top offset of the first item. Static helpers convert dp to pixels to
 * build 16dp presets.
 */
package com.landevo.app.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int left, top, right, bottom;

    private boolean mRetainTopSpace;
    private OnGetItemOffsetsListener listener;

    public interface OnGetItemOffsetsListener {
        Rect getItemOffsets(int position, View view, int type);
    }

    public SpacesItemDecoration(OnGetItemOffsetsListener listener) {
        this.listener = listener;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State p) {
        int pos = parent.getChildLayoutPosition(view);
        if (listener != null) {
            // The callback's Rect is copied into outRect, so the fixed sides and the first-item
            // flag play no part in this mode.
            outRect.set(listener.getItemOffsets(pos, view, parent.getAdapter().getItemViewType(pos)));
        } else {
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
            if (mRetainTopSpace) {
                // Position 0 gets no top offset, so no gap sits above the first row.
                if (pos == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = top;
                }
            } else {
                outRect.top = top;
            }
        }
    }

    /**
     * Uses the system display density rather than a view's context. For example, 3dp at density
     * 1.5 is 4.5; adding 0.5 gives 5.0, which truncates to 5, so results round to the nearest
     * pixel instead of down.
     */
    public static int dpToPx(int dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * @param left,   margin-left
     * @param top,    margin-top
     * @param right,  margin-right
     * @param bottom, margin-bottom
     */
    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        // The flag defaults to true here, so the first item gets no top offset.
        this(left, top, right, bottom, true);
    }

    public SpacesItemDecoration(int left, int top, int right, int bottom, boolean retainTopSpace) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.mRetainTopSpace = retainTopSpace;
    }

    public static SpacesItemDecoration defaultAll() {
        int dp16 = dpToPx(16);
        return new SpacesItemDecoration(dp16, dp16, dp16, dp16);
    }

    public static SpacesItemDecoration defaultNoBottom() {
        int dp16 = dpToPx(16);
        return new SpacesItemDecoration(dp16, dp16, dp16, 0);
    }
}
