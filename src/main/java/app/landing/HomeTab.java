/*
 * Declares the single Home tab, which opens the HOME screen and has separate normal and selected
 * icons.
 */
package app.landing;

import com.landevo.app.R;

public final class HomeTab extends NavTab {
    public static final HomeTab INSTANCE = new HomeTab("Home", R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, DialogPhase.HOME);

    public HomeTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        // Every HomeTab equals every other HomeTab, because equality checks only the type.
        if (this == other) {
            return true;
        }
        return other instanceof HomeTab;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which stays consistent with type-only equality.
        return 1489363322;
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
