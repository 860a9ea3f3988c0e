/*
 * getItemOffsets reserves room for the line and onDraw paints into that room. Both skip the same
 * item through isLast, so space is never reserved where nothing is drawn. The line's thickness is
 * the display density rounded, at least one pixel.
 */
package com.landevo.app.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;

/**
 * Draws a one pixel line in the divider color between list items: below each item for vertical
 * lists, at the right of each item for horizontal ones. The last item gets no line.
 */
public final class ColoredDividerDecoration extends RecyclerView.ItemDecoration {

    private final boolean mVertical;
    private final int mSize;
    private final Paint mPaint = new Paint();

    private ColoredDividerDecoration(Context context, boolean vertical) {
        mVertical = vertical;
        // A density of 2.75 gives 3 px. A density below 0.5 would round to 0, so max raises it to
        // 1.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint.setColor(ContextCompat.getColor(context, R.color.ultralight));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public static ColoredDividerDecoration vertical(Context context) {
        return new ColoredDividerDecoration(context, true);
    }

    public static ColoredDividerDecoration horizontal(Context context) {
        return new ColoredDividerDecoration(context, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mVertical) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            if (mVertical) {
                // The line fills the bottom offset reserved above, from the row's left to its
                // right edge. Child bounds exclude that offset, so the line does not cover the
                // row.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view that no longer has an adapter position reports -1, which matches only when the
        // count is 0.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
