/*
 * Compose content lambda that forwards its captured values to DonenessViewsKt.ValueTextField,
 * adding only the composer and a changed argument.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t0.o_2;

public final class ComposableContent implements Function2 {
    public final String label;
    public final Function1 onChange;
    public final long color;
    public final long fontSize;
    public final int maxLines;
    public final o_2 textStyle;
    public final String contentDescription;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int modifierFlags;

    /**
     * Arguments map to fields in declaration order; the o_2 parameter is stored as textStyle.
     */
    public ComposableContent(String str, Function1 function1, long j, long j2, int i, o_2 modifierCompanion, String str2, boolean z, Function0 function0, int i2, int i3) {
        this.label = str;
        this.onChange = function1;
        this.color = j;
        this.fontSize = j2;
        this.maxLines = i;
        this.textStyle = modifierCompanion;
        this.contentDescription = str2;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i2;
        this.modifierFlags = i3;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags has bit 0 forced on before t_2.L: flags 0 or 1 become 1, and flags 6 becomes 7.
        // The incoming flags argument is not used.
        int changed = t_2.L(this.flags | 1);
        Function0 onClickAction = this.onClick;
        // modifierFlags goes through unchanged as the last argument, and color and fontSize pass
        // as raw longs.
        int modifiers = this.modifierFlags;
        DonenessViewsKt.ValueTextField(this.label, this.onChange, this.color, this.fontSize, this.maxLines, this.textStyle, this.contentDescription, this.enabled, onClickAction, composer, changed, modifiers);
        return Unit.INSTANCE;
    }
}
