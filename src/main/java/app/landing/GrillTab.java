/*
 * Declares the single Grill tab, which opens the DALVETRO screen and has separate normal and
 * selected icons.
 */
package app.landing;

import com.landevo.app.R;

public final class GrillTab extends NavTab {
    public static final GrillTab INSTANCE = new GrillTab("Grill", R.drawable.ic_tab_grill, R.drawable.ic_tab_grill_selected, DialogPhase.DALVETRO);

    public GrillTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        super(label, iconRes, selectedIconRes, screen);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by type only, so any GrillTab equals INSTANCE, and the fixed hashCode
        // matches that.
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
        // The returned text is not the label "Grill"; use label for display.
        return "Dalvetro";
    }
}
