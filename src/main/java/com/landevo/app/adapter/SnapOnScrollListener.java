/*
 * Tracks which adapter position a SnapHelper treats as snapped and reports each change to a
 * listener. The Behavior fixed at construction decides whether to check on every scroll callback
 * or only when scrolling goes idle. The last position is stored, so repeated checks at the same
 * position stay silent.
 */
package com.landevo.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    private final SnapHelper snapHelper;
    private final Behavior behavior;

    private OnSnapPositionChangeListener listener;
    /**
     * Starts at NO_POSITION, which differs from the fallback of 0, so even a first check that
     * finds no snap view reports 0.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapOnScrollListener(SnapHelper snapHelper, Behavior behavior) {
        this.snapHelper = snapHelper;
        this.behavior = behavior;
    }

    public void setListener(OnSnapPositionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView);
        }
    }

    private void maybeNotifySnapPositionChange(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int snapPosition;
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            snapPosition = layoutManager.getPosition(snapView);
        } else {
            // If no snap view is found, 0 is used rather than NO_POSITION; for example, a stored 5
            // with no snap view reports 0.
            snapPosition = 0;
        }
        boolean snapPositionChanged = this.snapPosition != snapPosition;
        if (snapPositionChanged) {
            if (listener != null) {
                listener.onSnapPositionChange(snapPosition);
            }
            // The stored value updates even with no listener set, so a listener set later hears
            // only of later changes.
            this.snapPosition = snapPosition;
        }
    }

    public enum Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }
}
