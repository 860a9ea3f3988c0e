/*
 * Declares the single Learn tab, which opens the LEARN screen and has separate normal and selected
 * icons.
 */
package app.landing;

import com.landevo.app.R;

public final class LearnTab extends NavTab {
    public static final LearnTab INSTANCE = new LearnTab("Learn", R.drawable.ic_tab_learn, R.drawable.ic_tab_learn_selected, DialogPhase.LEARN);

    public LearnTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by type only, so any LearnTab equals INSTANCE.
        if (this == other) {
            return true;
        }
        return other instanceof LearnTab;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which agrees with type-only equality.
        return -1070992119;
    }

    @Override
    public final String toString() {
        return "Learn";
    }
}
