/*
 * A Compose content lambda that draws label in AppColors.textColor. Kind 0 passes label to
 * TypographyStyles.labelText. Kind 1 loads the ic_recipe drawable as a Painter and passes it, with
 * label as the second argument, to IconViews.icon. Any other kind throws IllegalStateException
 * naming the kind. The caller sets kind through the three-argument constructor.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.t_2;

import androidx.compose.foundation.layout.B0_2;

import app.compose.lambda.IconsKt;
import com.landevo.app.R;
import material.IconViews;

import app.markdown.AppColors;
import app.markdown.TypographyStyles;

import app.runtime2.Unit;

import functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import modifiers.ModifierCompanion;

// Kinds 2 (header), 3 (body text), 4 (themed text) and the default kind (hint text) are left out:
// nothing constructs them (RecipeSearchKt makes kinds 0 and 1 only) and they need classes that exist
// nowhere (TextComposables, TypographySet, TypographyLocals, TextStyleSpec, RecipeComposables.header).
public final /* synthetic */ class RecipeIconComposable implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String label;

    public /* synthetic */ RecipeIconComposable(String label, int flags) {
        this.kind = 2;
        this.label = label;
    }

    /**
     * The byte marker only gives this overload a different signature from the two-argument one.
     * kind is stored exactly as given.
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
                // For changedArg 2, (2 & 3) == 2 gives needsRender false and changedBits 0. For
                // changedArg 3, it gives true and 1. Both values go to composerImpl.S, which
                // decides whether to draw.
                boolean needsRender = (intValue & 3) != 2;
                int changedBits = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(changedBits, needsRender)) {
                    long textColor = AppColors.textColor;
                    String label = this.label;
                    // 384 and 10 are fixed values passed positionally to labelText, and null fills
                    // its second parameter.
                    TypographyStyles.labelText(label, null, textColor, 0, composerImpl, 384, 10);
                } else {
                    // When S returns false, V is called instead of drawing anything.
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
                    Painter painter = IconsKt.painter(R.drawable.ic_recipe, composerImpl, 0);
                    long textColor = AppColors.textColor;
                    // The modifier built by B0_2.k from ModifierCompanion.INSTANCE and 20 is the
                    // third argument to IconViews.icon.
                    Object sizeModifier = B0_2.k(ModifierCompanion.INSTANCE, 20);
                    String label = this.label;
                    IconViews.icon(painter, label, sizeModifier, textColor, composerImpl, 3464, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.UNIT;
            }
            default:
                // Reached for any kind other than 0 or 1. The message includes the value, for
                // example "RecipeIconComposable kind 5".
                throw new IllegalStateException("RecipeIconComposable kind " + this.kind);
        }
    }
}
