/*
 * Captures the arguments of one NumberPicker call and makes the call with the composer passed to
 * invoke, returning A_2.a.
 */
package app.pairing2;

public final class SpacedContentLambda implements wd.e_2 {
    public final int $$changed;
    public final boolean $enabled;
    public final int $$default;
    public final int $value;
    public final boolean $wrap;
    public final wd.c_2 content;
    public final int changed;

    /**
     * first is stored in the field $$changed but becomes NumberPicker's first argument, not a
     * flag; the changed argument goes to the field changed.
     */
    public SpacedContentLambda(int first, boolean enabled, int value, boolean wrap, wd.c_2 content, int changed, int defaults) {
        this.$$changed = first;
        this.$enabled = enabled;
        this.$value = value;
        this.$wrap = wrap;
        this.content = content;
        this.changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on changed before t_2.L, and $$default passes through. content is cast to
        // Function1, so the object passed in must implement it.
        ComposeCards.NumberPicker(this.$$changed, this.$enabled, this.$value, this.$wrap, (kotlin.jvm.functions.Function1) this.content, composer, androidx.compose.runtime.t_2.L(this.changed | 1), this.$$default);
        return app.runtime2.A_2.a;
    }
}
