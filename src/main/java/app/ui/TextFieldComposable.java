/*
 * A Compose content lambda that stores the arguments of ResultKt.textField and passes them, with
 * the Composer, to that function each time it is invoked. The fields from label through colorF go
 * through in declaration order. minLines is used only to build the changed value through t_2.L,
 * and keyboardFlags is passed last, unchanged. changedArg is only cast and does not affect the
 * call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import functions.Action;
import functions.Function1;
import functions.Function2;

import modifiers.ModifierCompanion;

import results.ResultKt;

public final /* synthetic */ class TextFieldComposable implements Function2 {
    public final /* synthetic */ String label;
    public final /* synthetic */ Function1 onValueChange;
    public final /* synthetic */ ModifierCompanion colors;
    public final /* synthetic */ String placeholder;
    public final /* synthetic */ boolean singleLine;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ String supportingText;
    public final /* synthetic */ int maxLines;
    public final /* synthetic */ Action trailingAction;
    public final /* synthetic */ long colorA;
    public final /* synthetic */ long colorB;
    public final /* synthetic */ long colorC;
    public final /* synthetic */ long colorD;
    public final /* synthetic */ long colorE;
    public final /* synthetic */ long colorF;
    /**
     * minLines is not passed to textField as its own argument. Its only use is as the input to
     * t_2.L, with the low bit set.
     */
    public final /* synthetic */ int minLines;
    public final /* synthetic */ int keyboardFlags;

    public /* synthetic */ TextFieldComposable(String label, Function1 onValueChange, ModifierCompanion colors, String placeholder, boolean singleLine, boolean enabled, String supportingText, int maxLines, Action trailingAction, long colorA, long colorB, long colorC, long colorD, long colorE, long colorF, int minLines, int keyboardFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.maxLines = maxLines;
        this.trailingAction = trailingAction;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.colorF = colorF;
        this.minLines = minLines;
        this.keyboardFlags = keyboardFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The OR sets the lowest bit: minLines 4 gives 5, and minLines 5 stays 5. The result goes
        // to t_2.L.
        int changed = t_2.L(this.minLines | 1);
        long colorF = this.colorF;
        int keyboardFlags = this.keyboardFlags;
        // colorA through colorF are six longs passed by position, and keyboardFlags follows the
        // changed value. Any reordering must also be made in the constructor, because the compiler
        // cannot detect swapped values of the same type.
        ResultKt.textField(this.label, this.onValueChange, this.colors, this.placeholder, this.singleLine, this.enabled, this.supportingText, this.maxLines, this.trailingAction, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, colorF, composer, changed, keyboardFlags);
        return Unit.UNIT;
    }
}
