/*
 * Content lambda that draws a text field container from an enabled flag, an interaction source,
 * colors and a shape, and calls only V when the composer's S check fails.
 */
package app.compose.lambda;

import app.recipe.state.InteractionSource;

public final class ContentComposable implements functions.Function2 {
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;
    public final graphics.ContainerShape textStyle;
    public final boolean enabled;
    public final int kind;

    public ContentComposable(boolean z, InteractionSource interactionSource, TextFieldColors colors, graphics.ContainerShape shape, int kind) {
        this.kind = kind;
        this.enabled = z;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.textStyle = shape;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        int intValue = ((Number) p1).intValue();
        // Only the low two bits matter: 2 (as from 6) gives false, while 1 or 3 give true; bit 0
        // alone becomes flags.
        boolean z = (intValue & 3) != 2;
        int flags = intValue & 1;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        // Every kind draws the same container.
        if (composerImpl.S(flags, z)) {
            boolean z2 = this.enabled;
            InteractionSource interactionSource = this.interactionSource;
            TextFieldColors colors = this.colors;
            graphics.ContainerShape shape = this.textStyle;
            // Passes null for the third argument, 0 for both width values and fixed flag words for
            // the last two arguments.
            TextFieldDefaults.INSTANCE.TextField(z2, interactionSource, null, colors, shape, 0.0f, 0.0f, composerImpl, 100663296, 200);
        } else {
            composerImpl.V();
        }
        return app.runtime2.Unit.UNIT;
    }
}
