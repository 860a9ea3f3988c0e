package app.ui.actions

import android.content.Context
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import app.recipe.viewmodel.IngredientClickCoroutine
import app.recipe.viewmodel.RecipeStepsViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.URLEncoder

// Kinds 0, 3, 8, 9, 10, 22-28 and the default kind (Navigation's lifecycle owner hand-over, Compose drawing,
// lazy-list, text-layout, pointer and window-insets internals) are left out: nothing constructs them and the served
// libraries run their own code.
// Kinds 1, 2, 5, 6, 7, 11, 12, 14-18 and 21 are left out: nothing constructs them (the kind-16 constructor is called
// nowhere and is left out with them) and they need classes that exist nowhere (ChefUiState, ItemTypeLambda,
// KeyedItemLambda, RowItemContent, KeepAliveManager, MqttClient, NetworkErrors, ShapeConfig, ProfileUiState,
// MeasurementUnit, BaseViewModel, IngredientComposables, NoteState, analytics.Analytics, ...).
// Single-argument callback; `kind` selects which of the bundled callbacks runs.
class ItemsList(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : wd.c_2 {
    /**
     * p0 is cast to a type that depends on kind, and some kinds ignore it. A wrong payload, extra
     * or argument type fails with ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            4 -> {
                val lastMove = p0 as z0.b_2
                val firstMove = payload as Z<Boolean>
                val wave = extra as M0_2
                // The flag is set before the value is pushed, so readers of the flag see it by the
                // time the value changes.
                firstMove.setValue(true)
                // Only the high 32 bits of lastMove.a are used, read as a float.
                wave.m(Float.fromBits((lastMove.a shr 32).toInt()))
                return Unit
            }
            13 -> {
                val effectState = payload as String
                Timber.a.a("RecipeNavigationGraph: Navigating to RecipeReviews for " + effectState)
                // The id is URL-encoded so characters like '/' cannot split the route. URLEncoder
                // turns "a b/c" into "a+b%2Fc".
                val persistedScrollY = "recipe_reviews/" + URLEncoder.encode(effectState, "UTF-8")
                K3.q_2.g(extra as K3.q_2, persistedScrollY)
                return Unit
            }
            19 -> {
                val c = p0 as IngredientSummary
                val upClick = payload as RecipeStepsViewModel
                val key = extra as Context
                androidx.lifecycle.T_2.g(upClick).launch { IngredientClickCoroutine(upClick, c, key, null).invoke(this, null) }
                return Unit
            }
            20 -> {
                val invoke = p0 as Int
                val targetTab = extra as O0
                val onTabSelected = payload as wd.c_2
                // The stored index is updated before the callback, so the callback sees the new
                // value.
                targetTab.m(invoke)
                onTabSelected.invoke(invoke)
                return Unit
            }
        }
        // Any other kind does nothing.
        return Unit
    }
}
