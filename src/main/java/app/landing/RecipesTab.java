/*
 * Declares the single Recipes tab, which opens the RECIPES screen and has separate normal and
 * selected icons.
 */
package app.landing;

import com.landevo.app.R;

public final class RecipesTab extends NavTab {
    public static final RecipesTab INSTANCE = new RecipesTab("Recipes", R.drawable.ic_tab_recipes, R.drawable.ic_tab_recipes_selected, DialogPhase.RECIPES);

    public RecipesTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by type only, so any RecipesTab equals INSTANCE.
        if (this == other) {
            return true;
        }
        return other instanceof RecipesTab;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which agrees with type-only equality.
        return -1694603734;
    }

    @Override
    public final String toString() {
        return "Recipes";
    }
}
