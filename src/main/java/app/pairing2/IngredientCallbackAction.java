/*
 * Binds an ingredient to a one-argument callback so that it can be triggered with no arguments.
 * Both kinds pass the same ingredient and differ only in their return value.
 */
package app.pairing2;

import com.landevo.app.network.graphql.model.recipe.IngredientSummary;

public final class IngredientCallbackAction implements wd.a_2 {
    public final int kind;
    public final wd.c_2 action;
    public final IngredientSummary ingredient;

    public IngredientCallbackAction(wd.c_2 action, IngredientSummary ingredient, int kind) {
        this.kind = kind;
        this.action = action;
        this.ingredient = ingredient;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                this.action.invoke(this.ingredient);
                return app.runtime2.A_2.a;
            default:
                this.action.invoke(this.ingredient);
                // Any non-zero kind returns Boolean.TRUE, so a caller that reads the result sees
                // true; kind 0 returns A_2.a.
                return Boolean.TRUE;
        }
    }
}
