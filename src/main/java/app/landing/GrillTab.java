package app.landing;

/**
 * Every GrillTab equals every other, so the fixed hashCode stays consistent with equals.
 */
public final class GrillTab extends NavTab {
    public static final GrillTab INSTANCE = new GrillTab("Grill", 2131231086, 2131231084, DialogPhase.DALVETRO);

    public GrillTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof GrillTab;
    }

    @Override
    public final int hashCode() {
        return 1028075312;
    }

    @Override
    public final String toString() {
        return "Dalvetro";
    }
}
