/*
 * Builds the composable body of a sheet that shows recipe details for a probe cook. The returned
 * lambda ignores its Int argument. It forwards the sheet's hide callback and all captured inputs
 * into RecipeDetailsContent, which is wrapped in ScaledContent using the current composer.
 */
package app.cook

import app.actions.ActionHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import app.pelralor.PersistedCook
import app.pelralor.ProbeCookViewModel
import app.pairing2.ScaledContent
import app.recipe.ui.RecipeDetailsContent
import com.landevo.app.network.graphql.model.PelraLor
import db.TemperatureAccessory

/**
 * The dialog state and the extra state are cast to the types the content expects. At runtime, a
 * value of any other type throws ClassCastException when the lambda is composed.
 */
fun pelraLorSheetContent(
    accessory: TemperatureAccessory?,
    persistedCook: PersistedCook?,
    label: String,
    goalTemperature: Int,
    enabled: Boolean,
    actionHolder: ActionHolder,
    pelraLor: PelraLor?,
    probeCookViewModel: ProbeCookViewModel,
    showEndCookDialog: MutableState<Boolean>,
    state: State<*>
): @Composable (Int, () -> Unit) -> Unit = { _, hide ->
    ScaledContent(false, false, null,
        RecipeDetailsContent(
            accessory,
            persistedCook,
            label,
            goalTemperature,
            enabled,
            actionHolder,
            pelraLor,
            probeCookViewModel,
            hide,
            showEndCookDialog as Z<Boolean>,
            state as O0
        ), currentComposer as m_2, 0, 0
    )
}
