/*
 * Linear layout manager that differs from its base only in reporting no support for predictive
 * item animations; the constructor passes the orientation and reverse flag straight to the base.
 */
package com.landevo.app.view;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoPredictiveAnimationsLinearLayoutManager extends LinearLayoutManager {
    /** Predictive item animations are always turned off. */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public NoPredictiveAnimationsLinearLayoutManager(android.content.Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
