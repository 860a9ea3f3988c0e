/*
 * A Compose content lambda that stores every argument of a ListHelpers.listItem call and replays
 * them with the Composer each time it is invoked. Title through colorF go out unchanged, in
 * declaration order, with colorG and indexC read into locals first. indexA and indexB go through
 * t_2.L before the call, and indexC is passed last, unchanged. changedArg is only cast and is
 * never used.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import composables.ComposableFunction;

import functions.Action;
import functions.Function1;
import functions.Function2;

import input.TextOptions;

import java.util.List;

import lists.ListHelpers;

import modifiers.Alignment2;

public final /* synthetic */ class ListItemComposable implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ Alignment2 modifier;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String description;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ String tag;
    public final /* synthetic */ int paddingA;
    public final /* synthetic */ int paddingB;
    public final /* synthetic */ int paddingC;
    public final /* synthetic */ Action leadingIcon;
    public final /* synthetic */ TextOptions textStyle;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ int elevation;
    public final /* synthetic */ ComposableFunction shape;
    public final /* synthetic */ Action trailingIcon;
    public final /* synthetic */ List items;
    /**
     * The seven long colours are passed by position only, so two swapped values would still
     * compile and reach the wrong listItem parameter.
     */
    public final /* synthetic */ long colorA;
    public final /* synthetic */ long colorB;
    public final /* synthetic */ long colorC;
    public final /* synthetic */ long colorD;
    public final /* synthetic */ long colorE;
    public final /* synthetic */ long colorF;
    public final /* synthetic */ long colorG;
    /**
     * These three ints are not passed in sequence with the other fields. indexA and indexB only
     * reach listItem through t_2.L, and indexC goes after the Composer.
     */
    public final /* synthetic */ int indexA;
    public final /* synthetic */ int indexB;
    public final /* synthetic */ int indexC;

    public /* synthetic */ ListItemComposable(String title, Function1 onClick, Alignment2 modifier, String subtitle, String description, boolean enabled, boolean selected, String tag, int paddingA, int paddingB, int paddingC, Action leadingIcon, TextOptions textStyle, boolean expanded, int elevation, ComposableFunction shape, Action trailingIcon, List items, long colorA, long colorB, long colorC, long colorD, long colorE, long colorF, long colorG, int indexA, int indexB, int indexC) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = enabled;
        this.selected = selected;
        this.tag = tag;
        this.paddingA = paddingA;
        this.paddingB = paddingB;
        this.paddingC = paddingC;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.expanded = expanded;
        this.elevation = elevation;
        this.shape = shape;
        this.trailingIcon = trailingIcon;
        this.items = items;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.colorF = colorF;
        this.colorG = colorG;
        this.indexA = indexA;
        this.indexB = indexB;
        this.indexC = indexC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing with 1 always sets the lowest bit: indexA 6 becomes 7, and indexA 7 stays 7. The
        // result is then passed to t_2.L.
        int changed = t_2.L(this.indexA | 1);
        // indexB goes to t_2.L unchanged, without the low bit set.
        int changed2 = t_2.L(this.indexB);
        long colorG = this.colorG;
        int indexC = this.indexC;
        // The argument order mirrors the constructor order. Several neighbouring parameters share
        // a type (Strings, ints, booleans, longs), so if the constructor and this call fall out of
        // step, the compiler will not catch it.
        ListHelpers.listItem(this.title, this.onClick, this.modifier, this.subtitle, this.description, this.enabled, this.selected, this.tag, this.paddingA, this.paddingB, this.paddingC, this.leadingIcon, this.textStyle, this.expanded, this.elevation, this.shape, this.trailingIcon, this.items, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, this.colorF, colorG, composer, changed, changed2, indexC);
        return Unit.UNIT;
    }
}
