/*
 * Wraps one stored object, a flag and a payload as a two-argument composable call whose kind picks
 * the target. Kind 0 renders AuthScreensKt.IconLabel and kind 3 shows a pro tip through
 * ComposeCards, and both return Unit.UNIT.
 */
package app.auth.screens;

import app.pairing2.ComposeCards;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import com.landevo.app.grill.model.ProTip;

import functions.Action;
import functions.Function2;

import app.runtime2.Unit;

import ui.Alignment2;

import java.util.ArrayList;

// Kinds 1 and 2 (ComponentsKt.Caption and SectionTitleList: app.pairing2.ComponentsKt exists nowhere) and the default
// kind (GrillActions.dispatchInput with search.InputEvent, which exist nowhere) are left out: nothing constructs them.
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final Object payload;

    public ScreenContentLambda(String str, ArrayList arrayList, boolean z, int i) {
        this.kind = 2;
        this.content = str;
        this.payload = arrayList;
        this.flag = z;
    }

    /**
     * Kind comes from the second argument, and the first is not stored. content and payload are
     * typed only by the casts that kind selects in invoke, so a mismatched object fails there with
     * ClassCastException rather than here.
     */
    public ScreenContentLambda(int i, int i2, Object obj, Object obj2, boolean z) {
        this.kind = i2;
        this.content = obj;
        this.flag = z;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                AuthScreensKt.IconLabel((String) this.content, this.flag, (Alignment2) this.payload, composer, t_2.L(1), 0);
                return Unit.UNIT;
            case 3:
                ComposeCards.showProTip((ProTip) this.content, this.flag, (kotlin.jvm.functions.Function0) this.payload, composer, t_2.L(9));
                return Unit.UNIT;
            default:
                // Every kind other than 0 and 3 ends here, with the kind in the message.
                throw new IllegalStateException("kind " + i);
        }
    }
}
