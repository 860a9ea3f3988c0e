/*
 * Compose content lambda with two forms, chosen by which constructor is used. The two-int
 * constructor gives kind 0, which forwards recipeId to RecipeComposables.StarRating. The one-int
 * constructor gives kind 1, which lays out a full-width padded row holding one AppText; its text
 * comes from recipeId through z4.u_2.i0.
 */
package app.recipe.ui;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.t_2;

import app.markdown.AppColors;
import app.markdown.AppTextKt;
import app.markdown.TypographyStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewPanel implements Function2 {
    // 0 renders the star rating, 1 the text row.
    public final int kind;
    /**
     * Passed unchanged as a plain int, to StarRating in kind 0 and to z4.u_2.i0 in kind 1.
     */
    public final int recipeId;

    public ReviewPanel(int i, int i2) {
        this.kind = 0;
        this.recipeId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch and renders the text row.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = t_2.L(1);
                RecipeComposables.StarRating(this.recipeId, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z = true;
                // The check value is false only when the low two bits are 2, as with flags 2 or 6;
                // flags 0, 1 and 3 give true.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.S(intValue & 1, z)) {
                    t0.r_2 modifierCompanion = androidx.compose.foundation.layout.b_2.D(B0_2.d(t0.o_2.b, 1.0f), 0.0f, 20, 1);
                    t0.i alignmentVERTICAL = t0.c_2.k;
                    // The measure policy, local map, key hash and materialized modifier are all
                    // computed first. They are then passed to the t_2 calls below, each together
                    // with its S0.g_2 entry.
                    x0_2 rowMeasurePolicy = w0_2.a(androidx.compose.foundation.layout.h_2.a, alignmentVERTICAL, composerImpl, 48);
                    int keyHash = Long.hashCode(composerImpl.T);
                    j0_2 localMap = composerImpl.l();
                    t0.r_2 materializedModifier = t0.a_2.c(composerImpl, modifierCompanion);
                    S0.h_2.M.getClass();
                    S0.f_2 factory = S0.g_2.b;
                    composerImpl.f0();
                    // Create the layout node when inserting, otherwise reuse it.
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.p0();
                    }
                    t_2.I(composerImpl, rowMeasurePolicy, S0.g_2.f);
                    t_2.I(composerImpl, localMap, S0.g_2.e);
                    t_2.w(composerImpl, keyHash, S0.g_2.g);
                    t_2.E(composerImpl, S0.g_2.h);
                    t_2.I(composerImpl, materializedModifier, S0.g_2.d);
                    // The text is whatever z4.u_2.i0 returns for recipeId; all the other styling
                    // arguments are fixed values.
                    AppTextKt.AppText(z4.u_2.i0(this.recipeId, composerImpl), null, AppColors.textColor, 0, 14, null, com.bumptech.glide.d_2.f(TypographyStyles.body),
                            20, null, 1, composerImpl, 817913856, 298);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
        }
    }

    public ReviewPanel(int i) {
        this.kind = 1;
        this.recipeId = i;
    }
}
