/*
 * Holds the arguments of one composable call and replays it when invoked with a composer and an
 * Integer. Variant 0 draws learnDetailsScreen, 1 ReviewSection, 2 FilterList, 3 d0.e_2.b, and any
 * other value showInfoScreen. Each constructor spreads its arguments over p0 to p3, p10, p11, p8
 * and p9 in its own layout, and the matching arm reads them back from the same slots, so a
 * constructor and its arm must change together.
 */
package app.content;

import A0.P_2;

import D.A_2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.grill.actions.GrillActionsKt;
import app.learn2.LearnDetailsViewModel;
import app.pairing.actions.PairingComponentsKt;
import app.recipe.ui.RecipeComposables;

import com.landevo.app.recipe.model.RecipeReviewUiState;


import java.util.List;
import java.util.Map;

import t0.o_2;
import t0.r_2;

// One composable lambda class shared by several screens; variant selects which content to render
public final class ScreenContentLambda implements wd.e_2 {
    public final int variant;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p10;
    public final Object p11;
    /**
     * p8 and p9 hold the two int arguments; which one goes through t_2.L with bit 1 set depends on
     * the variant.
     */
    public final int p8;
    public final int p9;

    /**
     * Fixes variant to 2. The map goes to p3, the first action to p1 and the second to p11, while
     * i lands in p8 as a plain argument and i2 in p9.
     */
    public ScreenContentLambda(List list, Map map, int i, wd.c_2 function1, wd.e_2 function2, wd.a_2 action, wd.a_2 action2, int i2) {
        this.variant = 2;
        this.p0 = list;
        this.p3 = map;
        this.p8 = i;
        this.p2 = function1;
        this.p9 = i2;
        this.p10 = function2;
        this.p1 = action;
        this.p11 = action2;
    }

    /**
     * General form whose variant comes from i3. Variants 0 and 3 are built only through this
     * constructor, and they read obj5 from p10 and obj6 from p11.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2, int i3) {
        this.variant = i3;
        this.p0 = obj;
        this.p1 = obj2;
        this.p2 = obj3;
        this.p3 = obj4;
        this.p9 = i2;
        this.p10 = obj5;
        this.p8 = i;
        this.p11 = obj6;
    }

    /**
     * Fixes variant to 4. The second string is stored in p2, not p1, and the first action goes to
     * p1.
     */
    public ScreenContentLambda(String str, String str2, wd.a_2 action, wd.a_2 action2, o_2 modifier, n0.d_2 content, int i, int i2) {
        this.variant = 4;
        this.p0 = str;
        this.p2 = str2;
        this.p1 = action;
        this.p3 = action2;
        this.p9 = i2;
        this.p10 = modifier;
        this.p8 = i;
        this.p11 = content;
    }

    public ScreenContentLambda(RecipeReviewUiState recipeReviewUiState, wd.a_2 action, wd.a_2 action2, wd.c_2 function1, wd.a_2 action3, A_2 listState, int i, int i2) {
        this.variant = 1;
        this.p0 = recipeReviewUiState;
        this.p1 = action;
        this.p3 = action2;
        this.p2 = function1;
        this.p9 = i2;
        this.p10 = action3;
        this.p8 = i;
        this.p11 = listState;
    }

    public final Object invoke(Object obj, Object obj2) {
        int L;
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                L = t_2.L(this.p8 | 1);
                LearnDetailsScreenKt.learnDetailsScreen((String) this.p0, (wd.a_2) this.p1, (wd.c_2) this.p2, (wd.c_2) this.p3, (wd.c_2) this.p10, (LearnDetailsViewModel) this.p11, composer, L, this.p9);
                break;
            case 1:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).getClass();
                L = t_2.L(this.p8 | 1);
                RecipeComposables.ReviewSection((RecipeReviewUiState) this.p0, (wd.a_2) this.p1, (wd.a_2) this.p3, (wd.c_2) this.p2, (wd.a_2) this.p10, (A_2) this.p11, composer2, L, this.p9);
                break;
            case 2:
                m_2 composer3 = (m_2) obj;
                ((Integer) obj2).getClass();
                // Variant 2 is the one arm that passes p9 through t_2.L and hands p8 to FilterList
                // as an ordinary int. For example, constructor values i=3 and i2=0 give FilterList
                // 3 and L(1).
                int L2 = t_2.L(this.p9 | 1);
                GrillActionsKt.FilterList((List) this.p0, (Map) this.p3, this.p8, (wd.c_2) this.p2, (wd.e_2) this.p10, (wd.a_2) this.p1, (wd.a_2) this.p11, composer3, L2);
                break;
            case 3:
                m_2 composer4 = (m_2) obj;
                ((Integer) obj2).getClass();
                L = t_2.L(this.p8 | 1);
                d0.e_2.b((r_2) this.p0, (P_2) this.p1, this.p2, this.p3, this.p10, (n0.d_2) this.p11, composer4, L, this.p9);
                break;
            default:
                m_2 composer5 = (m_2) obj;
                ((Integer) obj2).getClass();
                L = t_2.L(this.p8 | 1);
                PairingComponentsKt.showInfoScreen((String) this.p0, (String) this.p2, (wd.a_2) this.p1, (wd.a_2) this.p3, (o_2) this.p10, (n0.d_2) this.p11, composer5, L, this.p9);
                break;
        }
        return app.runtime2.A_2.a;
    }
}
