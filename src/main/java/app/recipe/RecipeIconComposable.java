package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.t_2;

import androidx.compose.foundation.layout.B0_2;

import app.compose.lambda.IconsKt;
import material.TextComposables;
import material.TypographyLocals;
import material.TypographySet;

import d1.TextStyleSpec;

import app.markdown.AppColors;
import app.markdown.TypographyStyles;

import app.recipe.ui.RecipeComposables;

import app.runtime2.Unit;

import functions.Function2;

import graphics.Painter;

import modifiers.Alignment2;
import modifiers.ModifierCompanion;

import util.MathUtils;

/**
 * One class covers six small composables for label, and kind picks which one draws it.
 */
public final /* synthetic */ class RecipeIconComposable implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String label;

    /**
     * This constructor always gives kind 2. flags is not kept.
     */
    public /* synthetic */ RecipeIconComposable(String label, int flags) {
        this.kind = 2;
        this.label = label;
    }

    /**
     * The extra byte only keeps this signature apart from (String, int), and its value is unused.
     * Any kind above 4 takes the default branch.
     */
    public /* synthetic */ RecipeIconComposable(String label, int kind, byte marker) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // needsRender is false only when the two low bits of changed equal 2. For example,
                // 2 or 6 give false, while 1 or 7 give true. Only bit 0 is passed to S alongside
                // it.
                boolean needsRender = (intValue & 3) != 2;
                int changedBits = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When S returns false, the else branch only calls V and nothing is drawn here.
                if (composerImpl.S(changedBits, needsRender)) {
                    long textColor = AppColors.textColor;
                    String label = this.label;
                    TypographyStyles.labelText(label, null, textColor, 0, composerImpl, 384, 10);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean needsRender = (intValue & 3) != 2;
                int changedBits = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBits, needsRender)) {
                    Painter painter = MathUtils.painterResource(2131231179, composerImpl, 0);
                    long textColor = AppColors.textColor;
                    Alignment2 sizeModifier = B0_2.k(ModifierCompanion.INSTANCE, 20);
                    String label = this.label;
                    IconsKt.icon(painter, label, sizeModifier, textColor, composerImpl, 3464, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other kinds, kind 2 checks only the type of the incoming changed
                // value and passes t_2.L(1).
                int changed = t_2.L(1);
                RecipeComposables.header(this.label, composer, changed);
                return Unit.UNIT;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean needsRender = (intValue & 3) != 2;
                int changedBits = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBits, needsRender)) {
                    String label = this.label;
                    TypographyStyles.bodyText(label, null, 0L, 0, false, 0, null, 1, composerImpl, 12582912, 126);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean needsRender = (intValue & 3) != 2;
                int changedBits = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBits, needsRender)) {
                    TextStyleSpec textStyle = ((TypographySet) composerImpl.j(TypographyLocals.localTypography)).textStyle;
                    long textColor = AppColors.textColor;
                    String label = this.label;
                    TextComposables.text(label, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean needsRender = (intValue & 3) != 2;
                int changedBits = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBits, needsRender)) {
                    // The default kind uses the hint color, while kinds 0, 1 and 4 use the text
                    // color.
                    long hintColor = AppColors.hintColor;
                    String label = this.label;
                    TypographyStyles.hintText(label, null, hintColor, 0, 0, null, null, 0, null, 0, composerImpl, 0, 1018);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
        }
    }
}
