/*
 * Zero-argument callback that hands a fixed index, or the one after it, to onSelect.
 */
package app.ui.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {
    // 0 passes the next index, any other value the index itself.
    public final int kind;
    public final Function1 onSelect;
    public final int index;

    /**
     * The arguments come in the order index, then kind, then onSelect.
     */
    public IndexedAction(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.onSelect = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Index 3 sends 4, while Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
                this.onSelect.invoke(Integer.valueOf(this.index + 1));
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
