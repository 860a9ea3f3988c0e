package com.landevo.app.view;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Disables predictive item animations for any RecyclerView that uses this layout manager.
 */
public final class NoPredictiveAnimationsLinearLayoutManager extends LinearLayoutManager {
    /** Predictive item animations are always turned off. */
    @Override
    public final boolean T0() {
        return false;
    }

    protected NoPredictiveAnimationsLinearLayoutManager() {
        super(0);
    }
}
