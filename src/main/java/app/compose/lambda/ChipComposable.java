/*
 * Content lambda that captures every argument of a chip's content call and replays it through
 * SurfaceContent.ChipContent on each invoke, using the composer it is given. It keeps nothing
 * beyond the captured final values, so a change in any argument needs a new instance. The two flag
 * words go out separately: changed with its lowest bit set, defaultChanged exactly as stored.
 */
package app.compose.lambda;

public final class ChipComposable implements functions.Function2 {
    public final functions.Function2 content;
    public final lambdas.ComposableFunction leadingIcon;
    public final lambdas.ComposableFunction trailingIcon;
    public final lambdas.ComposableFunction label;
    public final lambdas.ComposableFunction supportingText;
    public final lambdas.ComposableFunction avatar;
    public final lambdas.ComposableFunction selectedIcon;
    public final boolean enabled;
    public final ChipColors colors;
    public final state.ChipState interaction;
    public final functions.Function1 onClick;
    public final lambdas.ComposableFunction overflowContent;
    public final lambdas.ComposableFunction actions;
    public final androidx.compose.foundation.layout.s0_2 paddingValues;
    /**
     * Primary change flags; invoke sets bit 0 before forwarding, so 4 is sent as 5 and 5 stays 5.
     */
    public final int changed;
    /**
     * Second flag word, forwarded without the low-bit change.
     */
    public final int defaultChanged;

    public ChipComposable(functions.Function2 content2, lambdas.ComposableFunction leadingIcon, lambdas.ComposableFunction trailingIcon,
                          lambdas.ComposableFunction label, lambdas.ComposableFunction supportingText, lambdas.ComposableFunction avatar,
                          lambdas.ComposableFunction selectedIcon, boolean enabled, ChipColors colors, state.ChipState interaction,
                          functions.Function1 onClick, lambdas.ComposableFunction overflowContent, lambdas.ComposableFunction actions,
                          androidx.compose.foundation.layout.s0_2 paddingValues, int changed, int defaultChanged) {
        this.content = content2;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.supportingText = supportingText;
        this.avatar = avatar;
        this.selectedIcon = selectedIcon;
        this.enabled = enabled;
        this.colors = colors;
        this.interaction = interaction;
        this.onClick = onClick;
        this.overflowContent = overflowContent;
        this.actions = actions;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        ((Integer) p1).getClass();
        // The second argument is only checked to be an Integer; its value is ignored, and the
        // stored flags are sent instead.
        SurfaceContent.ChipContent(this.content, this.leadingIcon, this.trailingIcon, this.label, this.supportingText, this.avatar, this.selectedIcon, this.enabled, this.colors, this.interaction, this.onClick, this.overflowContent, this.actions, this.paddingValues, composer, androidx.compose.runtime.t_2.L(this.changed | 1), androidx.compose.runtime.t_2.L(this.defaultChanged));
        return app.runtime2.Unit.UNIT;
    }
}
