/*
 * Draws a card's content in three slots, choosing each slot's content color from the colors object
 * by the selected flag. When the composer's S check passes, an optional leading slot, a middle
 * slot and an optional trailing slot are each wrapped in a provider of the content-color local
 * around their own composable lambda; otherwise only V is called. The middle lambda receives the
 * leading, trailing and content functions together.
 */
package app.compose.lambda;

public final class CardComposable implements functions.Function2 {
    public final lambdas.ComposableFunction leading;
    public final CardColors colors;
    public final boolean selected;
    public final lambdas.ComposableFunction trailing;
    public final functions.Function2 content;

    public CardComposable(lambdas.ComposableFunction leading, CardColors colors, boolean z,
                          lambdas.ComposableFunction trailing, functions.Function2 content) {
        this.leading = leading;
        this.colors = colors;
        this.selected = z;
        this.trailing = trailing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        int intValue = ((Number) p1).intValue();
        // The low two bits of the flags set the second check argument: a value of 2 (for example 6
        // & 3) gives false, while 0, 1 or 3 give true; bit 0 alone is passed as flags.
        boolean z = (intValue & 3) != 2;
        int flags = intValue & 1;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        if (composerImpl.S(flags, z)) {
            boolean z2 = this.selected;
            CardColors cardColors = this.colors;
            lambdas.ComposableFunction composableFunction = this.leading;
            // Each slot is drawn with its own content color, chosen by the selected flag.
            if (composableFunction != null) {
                // Each branch, including the empty one, opens with its own b0 key and closes with
                // p(false), so the two branches never share a key.
                composerImpl.b0(-864613220);
                androidx.compose.runtime.D_2 contentColorLocal = ContentColor.local;
                // Selected uses leadingColor and unselected uses inactiveLeadingColor, wrapped in
                // a ColorValue before it is provided.
                androidx.compose.runtime.t_2.a(contentColorLocal.a(new graphics.ColorValue(z2 ? cardColors.leadingColor : cardColors.inactiveLeadingColor)), lambdas.ComposableLambdaFactory.composableLambda(1241781204, new ComposableSlot(composableFunction, 1), composerImpl), composerImpl, 56);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-864293207);
                composerImpl.p(false);
            }
            // The middle slot is drawn whether or not the leading and trailing slots exist, and it
            // receives the leading function even when that is null.
            androidx.compose.runtime.t_2.a(ContentColor.local.a(new graphics.ColorValue(z2 ? cardColors.contentColor : cardColors.inactiveContentColor)), lambdas.ComposableLambdaFactory.composableLambda(-893579015, new ComposableContentLambda(composableFunction, this.trailing, this.content), composerImpl), composerImpl, 56);
            lambdas.ComposableFunction composableFunction2 = this.trailing;
            if (composableFunction2 != null) {
                composerImpl.b0(-863394951);
                androidx.compose.runtime.t_2.a(ContentColor.local.a(new graphics.ColorValue(z2 ? cardColors.trailingColor : cardColors.inactiveTrailingColor)), lambdas.ComposableLambdaFactory.composableLambda(-782441013, new ComposableSlot(composableFunction2, 2), composerImpl), composerImpl, 56);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-863072055);
                composerImpl.p(false);
            }
        } else {
            composerImpl.V();
        }
        return app.runtime2.Unit.UNIT;
    }
}
