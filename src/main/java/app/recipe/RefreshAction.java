/*
 * No-argument action that clears the LearnStore query, closes search and then calls y0.v_2.b on
 * the captured theme value. Every kind runs these same three steps in the same order.
 */
package app.recipe;

import app.search2.LearnStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int kind;
    public final y0.v_2 theme;
    public final LearnStore recipesHelper;

    public RefreshAction(LearnStore recipesHelper, y0.v_2 theme, int kind) {
        this.kind = kind;
        this.recipesHelper = recipesHelper;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LearnStore helper = this.recipesHelper;
                helper.clearQuery();
                helper.closeSearch();
                y0.v_2 focus = this.theme;
                y0.v_2.b(focus);
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 0 arrive here and behave exactly like kind 0.
        LearnStore helper = this.recipesHelper;
        helper.clearQuery();
        helper.closeSearch();
        y0.v_2 focus = this.theme;
        y0.v_2.b(focus);
        return Unit.INSTANCE;
    }
}
