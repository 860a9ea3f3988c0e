/*
 * A Compose content lambda that stores the arguments of FragmentTypes.styledControl and passes
 * them, with the Composer, to that function each time it is invoked. The changed value comes from
 * a fixed constant passed through t_2.L, and changedArg is only cast. The constructor ignores its
 * final changedFlags parameter.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import controls.FragmentTypes;

import functions.Function1;
import functions.Function2;

import modifiers.Alignment2;

public final /* synthetic */ class StyledComposable implements Function2 {
    public final /* synthetic */ int flagA;
    public final /* synthetic */ int flagB;
    public final /* synthetic */ Function1 action;
    public final /* synthetic */ Alignment2 modifier;
    public final /* synthetic */ long colorA;
    public final /* synthetic */ long colorB;
    public final /* synthetic */ float sizeA;
    public final /* synthetic */ float sizeB;
    public final /* synthetic */ float sizeC;
    public final /* synthetic */ float sizeD;
    public final /* synthetic */ int styleIndex;

    /**
     * changedFlags is not stored, so it has no effect on the call made in invoke.
     */
    public /* synthetic */ StyledComposable(int flagA, int flagB, Function1 action, Alignment2 modifier, long colorA, long colorB, float sizeA, float sizeB, float sizeC, float sizeD, int styleIndex, int changedFlags) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.action = action;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.sizeD = sizeD;
        this.styleIndex = styleIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The constant 113467393 does not depend on changedArg or on any field, so every
        // invocation passes the same value.
        int changed = t_2.L(113467393);
        float sizeA = this.sizeA;
        float sizeB = this.sizeB;
        float sizeC = this.sizeC;
        float sizeD = this.sizeD;
        int styleIndex = this.styleIndex;
        // The arguments keep constructor order. The two longs and the four floats are positional,
        // so swapping sizeA and sizeD would still compile but would change the result.
        FragmentTypes.styledControl(this.flagA, this.flagB, this.action, this.modifier, this.colorA, this.colorB, sizeA, sizeB, sizeC, sizeD, styleIndex, composer, changed);
        return Unit.UNIT;
    }
}
