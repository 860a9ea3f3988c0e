/*
 * Captures the arguments of one showForkCard call and makes the call on each invoke with the
 * composer passed in, returning A_2.a.
 */
package app.pairing2;

public final class ForwardingComposable implements wd.e_2 {
    public final String $title;
    public final int $$default;
    public final String message;
    public final int changed;
    public final long onSelected;
    public final boolean enabled;

    public ForwardingComposable(String title, String message, long onSelected, boolean enabled, int changed, int defaults) {
        this.$title = title;
        this.message = message;
        this.onSelected = onSelected;
        this.enabled = enabled;
        this.changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // The stored changed flags get bit 0 set before t_2.L, so 0 becomes 1; $$default is passed
        // as it is. The int second argument is read and discarded.
        ComposeCards.showForkCard(this.$title, this.message, this.onSelected, this.enabled, composer, androidx.compose.runtime.t_2.L(this.changed | 1), this.$$default);
        return app.runtime2.A_2.a;
    }
}
