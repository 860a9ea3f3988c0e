/*
 * Compose content lambda with two forms: kind 0 renders DonenessViewsKt.ProteinSelector and kind 1
 * renders IndexSelectorKt.IndexSelector. The items field holds a List in kind 0 and a Function0 in
 * kind 1, and invoke casts it back to match.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.ui.controls.IndexSelectorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableItems implements Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final Object items;
    public final int count;
    public final Function1 onSelect;
    public final Function0 content;
    public final Function0 footer;
    public final boolean selected;
    public final int flags;

    /**
     * The first int becomes count and the second becomes flags. The list, the two Function0 values
     * and the Function1 fill items, content, footer and onSelect.
     */
    public ComposableItems(int i, int i2, List list, Function0 function0, Function0 function02, Function1 function1, boolean z) {
        this.kind = 0;
        this.items = list;
        this.count = i;
        this.onSelect = function1;
        this.content = function0;
        this.footer = function02;
        this.selected = z;
        this.flags = i2;
    }

    /**
     * In this form the third Function0 is stored in items, and the trailing int becomes flags.
     */
    public ComposableItems(int i, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.kind = 1;
        this.count = i;
        this.selected = z;
        this.onSelect = function1;
        this.content = function0;
        this.footer = function02;
        this.items = function03;
        this.flags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = t_2.L(this.flags | 1);
                // ProteinSelector takes the changed value second and the composer third, ahead of
                // the list and the callbacks. As in kind 1, flags has bit 0 set first, so flags 4
                // becomes 5.
                DonenessViewsKt.ProteinSelector(this.count, changed, composer, (List) this.items, this.content, this.footer, this.onSelect, this.selected);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = t_2.L(this.flags | 1);
                IndexSelectorKt.IndexSelector(this.count, this.selected, this.onSelect, this.content, this.footer, (Function0) this.items, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
