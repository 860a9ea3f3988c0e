/*
 * Content lambda that captures a header's content, text style, three colors, a width and padding,
 * and passes them to NetworkLayouts.networkHeader on each invoke.
 */
package app.compose.lambda;

public final class TextStyleComposable implements functions.Function2 {

    public final d1.TextStyleSpec style;

    /**
     * The three color fields are packed long values, forwarded in the order color, background,
     * border.
     */
    public final long color;

    public final long backgroundColor;

    public final long borderColor;

    public final float width;

    public final androidx.compose.foundation.layout.s0_2 paddingValues;

    public TextStyleComposable(lambdas.ComposableFunction composableFunction, d1.TextStyleSpec textStyleSpec, long j, long j2, long j3, float f, androidx.compose.foundation.layout.s0_2 padding, int changed) {
        this.content = composableFunction;
        this.style = textStyleSpec;
        this.color = j;
        this.backgroundColor = j2;
        this.borderColor = j3;
        this.width = f;
        this.paddingValues = padding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        ((Integer) p1).getClass();
        // Recomposes with fixed change flags; the constructor's flag argument is not used.
        NetworkLayouts.networkHeader(this.content, this.style, this.color, this.backgroundColor, this.borderColor, this.width, this.paddingValues, composer, androidx.compose.runtime.t_2.L(24577));
        return app.runtime2.Unit.UNIT;
    }

    /**
     * Declared after invoke but assigned first in the constructor; as a final field it must be set
     * there.
     */
    public final lambdas.ComposableFunction content;
}
