/*
 * Declares the single Shop tab, which opens the SHOP screen and has separate normal and selected
 * icons.
 */
package app.landing;

import com.landevo.app.R;

public final class ShopTab extends NavTab {
    public static final ShopTab INSTANCE = new ShopTab("Shop", R.drawable.ic_tab_shop, R.drawable.ic_tab_shop_selected, DialogPhase.SHOP);

    public ShopTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        // Every ShopTab equals every other ShopTab, because equality checks only the type.
        if (this == other) {
            return true;
        }
        return other instanceof ShopTab;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which stays consistent with type-only equality.
        return 1489684369;
    }

    @Override
    public final String toString() {
        return "Shop";
    }
}
