/*
 * Content lambda that captures the arguments of a network row and replays them through
 * NetworkLayouts.networkRow on each invoke. The field padding holds a ContainerShape and mode
 * holds an ElevationSpec; all are forwarded in constructor order. changed gets its lowest bit set
 * before forwarding, and defaultChanged is passed as stored.
 */
package app.compose.lambda;

public final class SurfaceComposable implements functions.Function2 {
    public final ui.Alignment2 alignment;
    public final functions.Action action;
    public final boolean enabled;
    public final lambdas.ComposableFunction content;
    public final d1.TextStyleSpec style;
    /**
     * Packed color value, passed through unchanged.
     */
    public final long color;
    public final graphics.ContainerShape padding;
    public final WifiSender sender;
    public final ElevationSpec mode;
    public final androidx.compose.foundation.BorderStroke border;
    public final float elevation;
    public final androidx.compose.foundation.layout.s0_2 paddingValues;
    public final int changed;
    public final int defaultChanged;

    /**
     * invoke forwards the fields in the same order the constructor receives them, so the two
     * orders must change together.
     */
    public SurfaceComposable(ui.Alignment2 alignment2, functions.Action action, boolean z, lambdas.ComposableFunction composableFunction, d1.TextStyleSpec textStyleSpec, long j, graphics.ContainerShape shape, WifiSender wifiSender, ElevationSpec elevationSpec, androidx.compose.foundation.BorderStroke foundationBorder, float f, androidx.compose.foundation.layout.s0_2 padding, int changed, int defaultChanged) {
        this.alignment = alignment2;
        this.action = action;
        this.enabled = z;
        this.content = composableFunction;
        this.style = textStyleSpec;
        this.color = j;
        this.padding = shape;
        this.sender = wifiSender;
        this.mode = elevationSpec;
        this.border = foundationBorder;
        this.elevation = f;
        this.paddingValues = padding;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        ((Integer) p1).getClass();
        // The Integer argument is only checked for type; a stored changed of 2 is sent as 3.
        NetworkLayouts.networkRow(this.alignment, this.action, this.enabled, this.content, this.style, this.color, this.padding, this.sender, this.mode, this.border, this.elevation, this.paddingValues, composer, androidx.compose.runtime.t_2.L(this.changed | 1), androidx.compose.runtime.t_2.L(this.defaultChanged));
        return app.runtime2.Unit.UNIT;
    }
}
