/*
 * Content lambda that captures an item's alignment, visibility state, shapes, color, two widths
 * and content, and on each invoke forwards them in that same order to
 * ComposableLayouts.itemStyleLayout. The captured values are final, so any change needs a new
 * instance.
 */
package app.compose.lambda;

public final class ItemStyleComposable implements functions.Function2 {
    public final float endWidth;
    public final ui.Alignment2 alignment;
    public final lambdas.ComposableFunction content;
    public final androidx.compose.foundation.H0_2 shape;
    /**
     * Packed color value, passed through unchanged as a long.
     */
    public final long color;
    public final float startWidth;
    public final graphics.ContainerShape padding;
    public final app.animation.transition.VisibilityState visibility;
    public final androidx.compose.runtime.Z state;

    /**
     * Stores arguments in the order itemStyleLayout takes them; f becomes startWidth and f2
     * becomes endWidth.
     */
    public ItemStyleComposable(ui.Alignment2 alignment2, app.animation.transition.VisibilityState visibilityState, androidx.compose.runtime.Z z, androidx.compose.foundation.H0_2 foundationShape, graphics.ContainerShape containerShape, long j, float f, float f2, lambdas.ComposableFunction composableFunction, int changed) {
        this.alignment = alignment2;
        this.visibility = visibilityState;
        this.state = z;
        this.shape = foundationShape;
        this.padding = containerShape;
        this.color = j;
        this.startWidth = f;
        this.endWidth = f2;
        this.content = composableFunction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        ((Integer) p1).getClass();
        // Recomposes with fixed change flags; the constructor's flag argument is not used.
        ComposableLayouts.itemStyleLayout(this.alignment, this.visibility, this.state, this.shape, this.padding, this.color, this.startWidth, this.endWidth, this.content, composer, androidx.compose.runtime.t_2.L(385));
        return app.runtime2.Unit.UNIT;
    }
}
