/*
 * Draws one part of a nav tab as a function of a Composer and an Integer: kind 0 handles the icon
 * and kind 1 the label. Both use the selected flag to pick the selected or the normal variant.
 * Both call V instead of drawing when S returns false for the incoming flags.
 */
package app.landing;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.runtime.Composer;

import app.markdown.AppColors;
import app.markdown.AppText;

import d0.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabIconLambda implements Function2 {
    public final int kind;
    public final NavTab tab;
    public final boolean selected;

    /**
     * Argument order picks the kind: (tab, selected) builds kind 1, the label, and (selected, tab)
     * builds kind 0, the icon.
     */
    public TabIconLambda(NavTab tab, boolean selected) {
        kind = 1;
        this.tab = tab;
        this.selected = selected;
    }

    public TabIconLambda(boolean selected, NavTab tab) {
        kind = 0;
        this.selected = selected;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object p, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p;
                int intValue = (Integer) obj2;
                // Example: flags 2 give changed false and i 0, while flags 0 give changed true and
                // i 0.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                // Skip drawing when the composer reports nothing changed
                if (composerImpl.S(i, changed)) {
                    NavTab tab = this.tab;
                    // The resource id is passed through yd.a_2.J, with the tab label and a
                    // modifier sized 24. Example: HomeTab with selected true uses
                    // ic_tab_home_selected.
                    t0_2.a(yd.a_2.J(this.selected ? tab.selectedIconRes : tab.iconRes, composerImpl, 0), tab.label, B0_2.k(t0.o_2.b, 24), 0L, composerImpl, 392, 8);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p;
                int intValue2 = (Integer) obj2;
                // The same flag test as kind 0: any value whose low two bits are not 2 sets
                // changed.
                boolean changed = (intValue2 & 3) != 2;
                int i = intValue2 & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(i, changed)) {
                    // The colour is AppColors.selectedTabLabel when selected and
                    // AppColors.tabLabel otherwise; all other arguments are fixed.
                    AppText.text(this.tab.label, null, this.selected ? AppColors.selectedTabLabel : AppColors.tabLabel, 0, true, 0, null, null, 0, composerImpl, 24576, 490);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
