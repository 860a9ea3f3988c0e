/*
 * Replays a ComponentsKt.IngredientRow call as a composable body, pairing an ingredient with a
 * measurement unit and a one-argument callback. Every kind takes the same path: invoke sets the
 * lowest bit of the stored mask, runs it through t_2.L, and hands the row the composer.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import com.landevo.app.network.graphql.model.recipe.IngredientSummary;
import com.landevo.app.model.recipe.MeasurementUnit;

public final class IngredientContentLambda implements wd.e_2 {
    public final int kind;
    public final IngredientSummary ingredient;
    /**
     * Despite the field's name, this holds the measurement unit, which is passed as
     * IngredientRow's second argument.
     */
    public final MeasurementUnit callback;
    public final wd.c_2 action;
    public final int changedBits;

    public IngredientContentLambda(IngredientSummary ingredient, MeasurementUnit callback, wd.c_2 action, int changedBits, int kind) {
        this.kind = kind;
        this.ingredient = ingredient;
        this.callback = callback;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        MeasurementUnit changed2;
        wd.c_2 onToggleSelection;
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int i = this.kind;
        switch (i) {
            case 0:
                changed = t_2.L(this.changedBits | 1);
                changed2 = this.callback;
                onToggleSelection = this.action;
                ComponentsKt.IngredientRow(this.ingredient, changed2, onToggleSelection, composer, changed);
                return app.runtime2.A_2.a;
            default:
                changed = t_2.L(this.changedBits | 1);
                changed2 = this.callback;
                onToggleSelection = this.action;
                ComponentsKt.IngredientRow(this.ingredient, changed2, onToggleSelection, composer, changed);
                return app.runtime2.A_2.a;
        }
    }
}
