/*
 * Captures one ToggleSwitch call's long value, enabled flag and two flag ints, and makes the call
 * with the composer passed to invoke.
 */
package app.pairing2;

public final class WrappedComposable implements wd.e_2 {
    public final long $onCheckedChange;

    public final int $$changed;
    public final boolean $enabled;
    public final int $$default;

    /**
     * The long value is stored in $onCheckedChange and passed as ToggleSwitch's first argument.
     */
    public WrappedComposable(boolean enabled, int changed, int defaults, long value) {
        this.$onCheckedChange = value;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on $$changed before t_2.L, and $$default passes through unchanged.
        ComponentsKt.ToggleSwitch(this.$onCheckedChange, this.$enabled, composer, androidx.compose.runtime.t_2.L(this.$$changed | 1), this.$$default);
        return app.runtime2.A_2.a;
    }
}
