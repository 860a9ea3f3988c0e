package app.landing;

/**
 * Every RecipesTab equals every other, so the fixed hashCode stays consistent with equals.
 * toString matches the label.
 */
public final class RecipesTab extends NavTab {
    public static final RecipesTab INSTANCE = new RecipesTab("Recipes", 2131231429, 2131231428, DialogPhase.RECIPES);

    public RecipesTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RecipesTab;
    }

    @Override
    public final int hashCode() {
        return -1694603734;
    }

    @Override
    public final String toString() {
        return "Recipes";
    }
}
