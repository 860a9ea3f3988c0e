/*
 * Captures all seventeen arguments of one ConfirmDialog call and makes the call with the composer
 * given to invoke, returning A_2.a. The int second argument of invoke is read and discarded.
 */
package app.pairing2;

public final class ForwardingLambda implements wd.e_2 {
    public final String $title;
    public final int $$default;
    public final String subtitle;
    public final n0.d_2 confirmButton;
    public final E0.a_2 dismissButton;
    public final String text;
    public final String label;
    public final int changed;
    public final wd.a_2 onClick;
    public final wd.a_2 onLongClick;
    public final wd.a_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean content;
    public final int $$changed;
    public final int $$changed1;
    public final int containerColor;

    /**
     * Field names differ from argument roles in places. changedFlags goes to $$changed and
     * changedFlags1 to $$changed1. The fields named changed and containerColor hold two plain int
     * arguments, passed on as ConfirmDialog's seventh and eighth arguments.
     */
    public ForwardingLambda(String title, String subtitle, n0.d_2 confirmButton, E0.a_2 dismissButton, String text, String label, int changed, int containerColor, wd.a_2 onClick, wd.a_2 onLongClick, wd.a_2 modifier, boolean enabled, boolean readOnly, boolean content, int changedFlags, int changedFlags1, int defaults) {
        this.$title = title;
        this.subtitle = subtitle;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.text = text;
        this.label = label;
        this.changed = changed;
        this.containerColor = containerColor;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.content = content;
        this.$$changed = changedFlags;
        this.$$changed1 = changedFlags1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets bit 0 set before t_2.L. The second goes to t_2.L as
        // stored, and $$default passes straight through, so stored flags 8 and 8 become 9 and 8.
        // The argument order follows the constructor exactly.
        ComponentsKt.ConfirmDialog(this.$title, this.subtitle, this.confirmButton, this.dismissButton, this.text, this.label, this.changed, this.containerColor, this.onClick, this.onLongClick, this.modifier, this.enabled, this.readOnly, this.content, composer, androidx.compose.runtime.t_2.L(this.$$changed | 1), androidx.compose.runtime.t_2.L(this.$$changed1), this.$$default);
        return app.runtime2.A_2.a;
    }
}
