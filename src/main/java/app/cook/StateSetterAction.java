/*
 * Click handler that reports a fixed index through onIndexSelected and then writes a fixed
 * expanded flag into expandedState. Both values are captured at construction.
 */
package app.cook;

import androidx.compose.runtime.Z;

public final class StateSetterAction implements wd.a_2 {
    public final wd.c_2 onIndexSelected;
    public final int index;
    public final boolean expanded;
    public final Z expandedState;

    public StateSetterAction(wd.c_2 onIndexSelected, int index, boolean expanded, Z expandedState) {
        this.onIndexSelected = onIndexSelected;
        this.index = index;
        this.expanded = expanded;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        Integer selected = this.index;
        onIndexSelected.invoke(selected);
        Boolean value = expanded;
        // Runs after the callback, so onIndexSelected sees expandedState still holding its
        // previous value.
        expandedState.setValue(value);
        return app.runtime2.A_2.a;
    }
}
