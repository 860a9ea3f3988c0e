/*
 * Stores the arguments of one GrillComposablesKt.TimeWheel call and, when invoked with a Composer,
 * repeats that call with the same sizing, callbacks, colors, page, flags, texts, focus requester
 * and done action.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import androidx.compose.ui.focus.FocusRequester;
import functions.Action;
import functions.Function1;
import functions.Function2;
import kotlin.ranges.IntRange;
import ui.ModifierCompanion;

public final class PageContentRecomposer implements Function2 {
    public final int itemHeight;
    public final Function1 onItemSelected;
    public final ModifierCompanion modifier;
    /**
     * An IntRange handed to TimeWheel unchanged.
     */
    public final IntRange itemProvider;
    public final int visibleItems;
    public final long backgroundColor;
    public final long textColor;
    public final long highlightColor;
    public final int currentPage;
    public final boolean enabled;
    public final int paddingHorizontal;
    public final boolean expanded;
    public final String volumeText;
    public final String expandedText;
    public final FocusRequester focusRequester;
    public final Action onDone;
    public final int changed;
    /**
     * Second changed mask; unlike changed, it gets no forced bit before t_2.L.
     */
    public final int changed1;
    /**
     * Defaults mask, passed to TimeWheel without going through t_2.L.
     */
    public final int defaults;

    /**
     * Arguments map strictly by position and several share a type. The three longs fill
     * backgroundColor, textColor and highlightColor in that order. The ints fill itemHeight,
     * visibleItems, currentPage, paddingHorizontal and the three masks. Swapping two of them still
     * compiles but passes wrong values.
     */
    public PageContentRecomposer(int i, Function1 function1, ModifierCompanion modifierCompanion, IntRange itemContentProvider, int i2, long j, long j2, long j3, int i3, boolean z, int i4, boolean z2, String str, String str2, FocusRequester focusRequester, Action action, int i5, int i6, int i7) {
        this.itemHeight = i;
        this.onItemSelected = function1;
        this.modifier = modifierCompanion;
        this.itemProvider = itemContentProvider;
        this.visibleItems = i2;
        this.backgroundColor = j;
        this.textColor = j2;
        this.highlightColor = j3;
        this.currentPage = i3;
        this.enabled = z;
        this.paddingHorizontal = i4;
        this.expanded = z2;
        this.volumeText = str;
        this.expandedText = str2;
        this.focusRequester = focusRequester;
        this.onDone = action;
        this.changed = i5;
        this.changed1 = i6;
        this.defaults = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only this mask gets bit 1 forced, so 8 becomes 9.
        int iL = t_2.L(this.changed | 1);
        int iL2 = t_2.L(this.changed1);
        String str = this.volumeText;
        Action action = this.onDone;
        int i = this.defaults;
        GrillComposablesKt.TimeWheel(this.itemHeight, (kotlin.jvm.functions.Function1) this.onItemSelected, this.modifier, this.itemProvider, this.visibleItems, this.backgroundColor, this.textColor, this.highlightColor, this.currentPage, this.enabled, this.paddingHorizontal, this.expanded, str, this.expandedText, this.focusRequester, (kotlin.jvm.functions.Function0) action, (Composer) obj, iL, iL2, i);
        return Unit.UNIT;
    }
}
