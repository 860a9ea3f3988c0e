/*
 * Draws one item of a lazy temperature list. It reads the temperature at the item index and shows
 * it as a Caption, marked selected when it equals selectedTemp and wired to an IndexedAction that
 * carries the temperature and onSelect. A b_2.g element built with AppDimens.edgeSpacer goes
 * before the first item and after the last. The last item is judged by the size of items, while
 * the value comes from temperatures.
 */
package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.dispatch.HashAndStringHelper;
import app.markdown.AppDimens;
import app.pairing2.ComponentsKt;
import app.runtime2.Unit;
import app.ui.common.IndexedAction;
import functions.Action;
import functions.ComposableContent4;
import functions.Function1;
import androidx.compose.foundation.lazy.LazyItemScope;
import ui.ModifierCompanion;

import java.util.List;

public final class TemperatureItemContent implements ComposableContent4 {
    /**
     * Must hold an entry for every index the list requests, or get throws
     * IndexOutOfBoundsException.
     */
    public final List temperatures;
    public final List items;
    public final int selectedTemp;
    public final Function1 onSelect;

    public TemperatureItemContent(List list, List list2, int i, Function1 function1) {
        this.temperatures = list;
        this.items = list2;
        this.selectedTemp = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i;
        // Flags are filled in only for bits the caller left unset: with incoming 0, i gets 4 or 2
        // from f on the item scope, then 32 or 16 from d on the index, such as 2 | 16 = 18.
        if ((iIntValue2 & 6) == 0) {
            i = (((ComposerImpl) composer).f(lazyItemScope) ? 4 : 2) | iIntValue2;
        } else {
            i = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((ComposerImpl) composer).d(iIntValue) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When S returns false, V runs and no item content is emitted.
        if (composerImpl.S(i & 1, (i & 147) != 146)) {
            int iIntValue3 = ((Number) this.temperatures.get(iIntValue)).intValue();
            composerImpl.b0(-849460855);
            // With items of size 5, only index 4 counts as last; a single-item list gets both edge
            // elements on index 0.
            boolean z = iIntValue == this.items.size() - 1;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (iIntValue == 0) {
                composerImpl.b0(-849389773);
                b_2.g(composerImpl, B0_2.n(modifierCompanion, AppDimens.edgeSpacer));
            } else {
                composerImpl.b0(-854464380);
            }
            composerImpl.p(false);
            // The label joins the temperature with a degree sign through
            // HashAndStringHelper.concat.
            String label = HashAndStringHelper.concat(iIntValue3, "\u00b0");
            boolean z2 = this.selectedTemp == iIntValue3;
            // The action is kept in the composer's slot. It is rebuilt only when f on onSelect or
            // d on the temperature reports true, or when the slot holds
            // androidx.compose.runtime.l.a, so recompositions with the same values reuse one
            // IndexedAction.
            boolean zF = composerImpl.f(this.onSelect) | composerImpl.d(iIntValue3);
            Object objP = composerImpl.P();
            if (zF || objP == androidx.compose.runtime.l.a) {
                objP = new IndexedAction(iIntValue3, 1, this.onSelect);
                composerImpl.m0(objP);
            }
            ComponentsKt.Caption(label, z2, (Action) objP, composerImpl, 0);
            if (z) {
                composerImpl.b0(-848989005);
                b_2.g(composerImpl, B0_2.n(modifierCompanion, AppDimens.edgeSpacer));
            } else {
                composerImpl.b0(-854464380);
            }
            // Each b0 in this method is matched by a p(false): this one ends the trailing branch,
            // and the next one ends the group opened before the index checks.
            composerImpl.p(false);
            composerImpl.p(false);
        } else {
            composerImpl.V();
        }
        return Unit.UNIT;
    }
}
