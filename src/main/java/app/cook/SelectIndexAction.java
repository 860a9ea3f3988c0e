/*
 * Single-argument callback that takes an index, calls actions.perform() and passes the index to
 * selectedIndex.m. The order of those two steps is chosen by variant.
 */
package app.cook;

import app.actions.ActionHolder;
import androidx.compose.runtime.O0;

public final class SelectIndexAction implements wd.c_2 {
    public final int variant;
    public final ActionHolder actions;
    public final O0 selectedIndex;

    public SelectIndexAction(ActionHolder actions, O0 selectedIndex, int variant) {
        this.variant = variant;
        this.actions = actions;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // value must be a non-null Integer; a null throws NullPointerException on unboxing.
        int index = (Integer) value;
        // The variants differ only in whether the action runs before or after the index is stored.
        switch (variant) {
            case 0:
                {
                    actions.perform();
                    selectedIndex.m(index);
                    return app.runtime2.A_2.a;
                }
            // Covers variant 1 and any other value besides 0.
            default:
                {
                    selectedIndex.m(index);
                    actions.perform();
                    return app.runtime2.A_2.a;
                }
        }
    }
}
