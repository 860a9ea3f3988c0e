/*
 * Holds four values fixed at construction and, on each invoke, passes them unchanged with the
 * composer to GrillDashboardScreensKt.GrillStatusIllustration, then returns Unit.
 */
package app.ui.content2;

import com.landevo.app.grill.control.dashboard.components.GrillStatesData;
import com.landevo.app.grill.model.GrillStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured state, model and both offsets to GrillStatusIllustration.
 */
public final class ContentLambda implements Function2 {
    public final GrillStatesData state;
    public final GrillStatus model;
    public final long startOffset;
    public final long endOffset;

    /**
     * The trailing int argument is never stored or read, so any value gives the same object.
     */
    public ContentLambda(GrillStatesData state, GrillStatus model, long startOffset, long endOffset, int unused) {
        this.state = state;
        this.model = model;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 c = (androidx.compose.runtime.m_2) composer;
        ((Integer) changedFlags).getClass();
        // The last argument is always t_2.L(1): changedFlags is only cast, never passed on, so a
        // null or non-Integer value throws before this call.
        GrillDashboardScreensKt.GrillStatusIllustration(this.state, this.model, this.startOffset, this.endOffset, c, androidx.compose.runtime.t_2.L(1));
        return Unit.INSTANCE;
    }
}
