/*
 * Holds the four values that every nav tab is drawn from: the display label, the normal and
 * selected icon resource ids, and the DialogPhase screen the tab opens.
 */
package app.landing;

public abstract class NavTab {
    public final String label;
    public final int iconRes;
    public final int selectedIconRes;
    public final DialogPhase screen;

    public NavTab(String label, int iconRes, int selectedIconRes, DialogPhase screen) {
        this.label = label;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.screen = screen;
    }
}
