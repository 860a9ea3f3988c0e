/*
 * Reapplies scale and alpha to every attached row after each layout pass and each scroll step, so
 * the shrinking follows the rows as they move. Width or height is measured according to the
 * orientation given to the constructor.
 */
package com.landevo.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of the value pickers (temperature, timer, probe): rows shrink, and fade when
 * changeAlpha is set, the further they are from the middle of the list. A row at the middle keeps
 * full size; at scaleDownDistance times half the list size and beyond it is scaled by
 * 1 - scaleDownBy.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Fraction taken off at full distance: 0.66 leaves far rows at 0.34 of their size.
     */
    private float scaleDownBy = 0.66f;
    /**
     * Fraction of half the list size over which the shrinking grows. Past it, the scale stays at
     * its minimum.
     */
    private float scaleDownDistance = 0.9f;
    private boolean changeAlpha = true;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleDownView();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleDownView();
        return scrolled;
    }

    private void scaleDownView() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float mid = (horizontal ? getWidth() : getHeight()) / 2.0f;
        float unitScaleDownDist = scaleDownDistance * mid;
        // This is zero before the list has a size, when there is nothing to measure against and
        // the division below would give no number.
        if (unitScaleDownDist <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMid = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            float distance = Math.min(unitScaleDownDist, Math.abs(mid - childMid));
            // Take a height of 1000: mid is 500 and unitScaleDownDist is 450. A row centred at 275
            // is 225 away, so it gets 1 - 0.66 * 225 / 450 = 0.67. Rows 450 or more away get 0.34.
            float scale = 1.0f - scaleDownBy * distance / unitScaleDownDist;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha) {
                child.setAlpha(scale);
            }
        }
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }
}
