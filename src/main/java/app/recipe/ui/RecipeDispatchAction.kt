/*
 * Bundles many unrelated two-argument actions into one zero-argument callable. caseIndex picks the
 * branch, and firstArg and secondArg are cast to the types that branch needs, so a mismatched pair
 * throws ClassCastException only when invoke runs. Branches cover recipe saving and serving sizes,
 * step and sheet coroutine launches, Compose state updates, and Braze calls. Most branches return
 * A_2.a, those wrapping a single call return that call's result, and two return true.
 */
package app.recipe.ui

import Q0.i0_2
import T0.I0_2
import T0.j0_2
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.X
import androidx.compose.foundation.lazy.layout.o0_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Z
import androidx.lifecycle.T_2
import app.recipe.viewmodel.FlipSavedStateCallback
import app.recipe.viewmodel.RecipeDetailsViewModel
import app.recipe.viewmodel.RecipeIngredientsViewModel
import app.recipe.viewmodel.RecipeStepsActionCoroutine
import app.recipe.viewmodel.RecipeStepsViewModel
import app.util.ConsumerAdapter
import com.braze.enums.DataStoreKey
import com.braze.push.BrazePushReceiver
import com.braze.storage.DataStoreProvider
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.RecipeDetailsUiState
import app.compose.lambda.C2_2
import app.compose.lambda.d0_2
import app.compose.lambda.e1_2
import app.compose.lambda.h3_2
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import app.runtime2.A_2
import wd.a_2

class RecipeDispatchAction(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : a_2 {

    /**
     * Any caseIndex outside 0 to 28, negative ones included, falls to the final branch, which
     * passes its key and Boolean to DataStoreProvider.e.
     */
    override fun invoke(): Any? = when (caseIndex) {

        0 -> {
            val state = firstArg as RecipeDetailsUiState
            val saveScreenState = secondArg as wd.h_2
            // Fields of a missing recipe or meta section fall back to id.r_2.a for the groups,
            // false for the slider flag, null for the minimum and 20 for the maximum.
            saveScreenState.invoke(
                state.recipe?.ingredientGroups ?: id.r_2.a,
                state.recipe?.disableServingSizeSlider ?: false,
                state.recipe?.metaSection?.servingSizeMin,
                state.recipe?.metaSection?.servingSizeMin,
                state.recipe?.metaSection?.servingSizeMax ?: 20
            )
            A_2.a
        }
        1 -> {
            val viewModel = firstArg as RecipeDetailsViewModel
            val recipe = secondArg as Recipe?

            if (recipe == null) {
                Timber.a.j("flipSavedState: recipe is null")
            } else {
                // The saved flag is read before anything changes, so the pre-toggle state is what
                // goes to setSaved and to both callbacks.
                val wasRecipeSaved = RecipeDetailsViewModel.isRecipeSaved(recipe.id)
                val expectedNewState = !wasRecipeSaved
                Timber.a.a("flipSavedState: recipeId=${recipe.id}, wasRecipeSaved=$wasRecipeSaved, expectedNewState=$expectedNewState")

                // isSaved takes the new value before the repository call completes, so observers
                // see the toggle at once. The two FlipSavedStateCallback instances, told apart by
                // their last argument 0 and 1, become the first and second consumers passed to
                // subscribe.
                viewModel.isSaved.value = expectedNewState

                val sourceObservable = viewModel.repository.setSaved(recipe, wasRecipeSaved)

                val onSuccess = ConsumerAdapter(17, FlipSavedStateCallback(recipe, viewModel, wasRecipeSaved, 0))
                val subscription = sourceObservable.subscribe(
                    onSuccess,
                    ConsumerAdapter(18, FlipSavedStateCallback(recipe, viewModel, wasRecipeSaved, 1))
                )
                viewModel.disposables.add(subscription)
            }

            A_2.a
        }
        2 -> {
            val viewModel = firstArg as RecipeIngredientsViewModel
            val recipe = secondArg as Recipe?

            val _state = viewModel._detailUiState
            val state = _state.value
            // metaSections is cleared first and stays null when recipe is null. Otherwise
            // applyServingSize then runs with the recipe's default serving size.
            _state.value = state.copy(metaSections = null)

            recipe?.let {
                viewModel.applyServingSize(recipe, recipe.defaultServingSize)
            }
            A_2.a
        }
        3 -> {
            val viewModel = firstArg as RecipeStepsViewModel
            val context = secondArg as Context

            // The state is read once, and that same value is handed to RecipeStepsActionCoroutine,
            // so the coroutine gets the state as read here.
            val currentState = viewModel._stepsUiState.value

            // The coroutine is launched only when the recipe id is not blank.
            if (!currentState.recipe.id.isBlank()) {
                Hd.y_2.x(
                    T_2.g(viewModel),
                    null,
                    null,
                    RecipeStepsActionCoroutine(currentState, viewModel, context, null),
                    3
                )
            }

            A_2.a
        }
        4 -> {
            val node = firstArg as y0.n_2
            val onDraw = secondArg as a_2

            y0.n_2.a(node)
            onDraw.invoke()

            A_2.a
        }
        5 -> {
            val modifier = firstArg as androidx.compose.foundation.z_2
            val result = secondArg as S0.H_2
            val paint = result.a
            val image = modifier.r
            val layoutDirection = result.layoutDirection
            // The outline is computed from image using paint.c(), the layout direction and result
            // itself, then stored on modifier.w.
            val outline = image.a(paint.c(), layoutDirection, result)
            modifier.w = outline
            A_2.a
        }
        6 -> {

            val modifier = secondArg as X

            val remember = S0.l.h(modifier, i0_2.a)

            val ref = firstArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            // The computed value is handed back through the ObjectRef so the caller can read it
            // after this action returns.
            ref.element = remember
            A_2.a
        }
        7 -> {
            o0_2(firstArg as q0.f_2, emptyMap<String, Any?>(), secondArg as q0.d_2)
        }
        8 -> {
            val state = firstArg as T6.x_2
            val onClose = secondArg as androidx.compose.runtime.o0_2

            // onClose runs only when the counter in state.d reads exactly zero; any other value
            // leaves it uncalled.
            if ((state.d as n0.a_2).get() == 0) onClose.invoke()

            A_2.a
        }
        9 -> {
            val objectMap = firstArg as s.K_2
            val consumer = secondArg as androidx.compose.runtime.z_2

            // metadata packs one control byte per slot, eight slots per long, and keys is indexed
            // by group times 8 plus slot. lastGroup is metadata.size minus 2, so with fewer than
            // two longs nothing is visited.
            val keys = objectMap.b
            val metadata = objectMap.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var groupIndex = 0

                while (true) {
                    var group = metadata[groupIndex]
                    // Skip groups whose slots are all empty or deleted
                    if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every group before lastGroup and 7 for lastGroup. For
                        // example, groupIndex 2 with lastGroup 2 makes (0).inv() = -1, whose
                        // unsigned shift by 31 is 1, while groupIndex 1 gives (-1).inv() = 0 and a
                        // shift of 0.
                        val slotCount = 8 - (groupIndex - lastGroup).inv().ushr(31)

                        for (slot in 0..<slotCount) {
                            // A full slot has its high control bit clear
                            if ((group and 255L) < 128L) {
                                val key = keys[(groupIndex shl 3) + slot]
                                consumer.A(key)
                            }

                            // Shifting right by 8 brings the next slot's control byte into the low
                            // 8 bits tested above.
                            group = group shr 8
                        }

                        // A count below 8 only happens on lastGroup, so the scan ends there once
                        // its slots are visited.
                        if (slotCount != 8) {
                            break
                        }
                    }

                    if (groupIndex == lastGroup) {
                        break
                    }

                    ++groupIndex
                }
            }
            A_2.a
        }
        10 -> {
            val mode = firstArg as wd.c_2
            val unit = secondArg as app.grill.cache.Grill
            // Integer.parseInt throws NumberFormatException if the device type value is not a
            // decimal integer, and mode is then not invoked.
            val index = Integer.parseInt(unit.thing.deviceType.value)
            mode.invoke(index)
            A_2.a
        }
        11 -> {
            val cropRectProvider = firstArg as app.ui.content2.K_2
            val graphicsModifier = secondArg as Z<Boolean>
            cropRectProvider.g()
            graphicsModifier.setValue(false)
            A_2.a
        }
        12 -> {
            val callback = firstArg as Z<Boolean>
            val focusManager = secondArg as M0_2
            callback.setValue(false)
            focusManager.m(0.0f)
            A_2.a
        }
        13 -> {
            val interaction = secondArg as gc.e_2
            val component1 = interaction.a
            val onEvent = firstArg as wd.c_2
            onEvent.invoke(component1)
            A_2.a
        }
        14 -> {
            val sheetState = firstArg as SheetState
            // The launch happens only when the sheet state's check for PartiallyExpanded returns
            // true; the branch returns true either way.
            if (sheetState.d.b.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                val scope = secondArg as kotlinx.coroutines.CoroutineScope
                Hd.y_2.x(scope, null, null, e1_2(sheetState, null), 3)
            }
            true
        }
        15 -> {
            val oldState = secondArg as d0_2

            val consumer = firstArg as C2_2

            // When the consumer is still oldState.a nothing changes. Otherwise entries matched by
            // P0_2(10, consumer) are removed from oldState.b, and the composition behind
            // oldState.c, if any, is called with that scope and null.
            if (consumer != oldState.a) {
                oldState.b.removeAll(P0_2(10, consumer))
                val receiver: RecomposeScopeImpl? = oldState.c
                val composition = receiver?.a
                composition?.s(receiver, null)
            }
            A_2.a
        }
        16 -> {
            com.braze.models.outgoing.event.a_2.b(firstArg as String, secondArg as com.braze.enums.g_2)
        }
        17 -> {
            val key = firstArg as String
            val roles = secondArg as Array<String>
            com.braze.models.outgoing.event.a_2.b(key, roles)
        }
        18 -> {
            val socket = firstArg as e.e_2
            val handler = secondArg as a_2
            socket.c = handler
            A_2.a
        }
        19 -> {
            val data = firstArg as e.h_2
            val buffer = secondArg as wd.e_2
            data.d = buffer
            A_2.a
        }
        20 -> {
            val scope = firstArg as kotlinx.coroutines.CoroutineScope
            val state = secondArg as h3_2
            // The branch returns true after handing the launch to Hd.y_2.x.
            val next = e0.z_2(state, null)
            Hd.y_2.x(scope, null, null, next, 3)
            true
        }
        21 -> {
            val hostView = firstArg as I0_2?
            val content = secondArg as a_2

            // content still runs when hostView is null; only the a() call on the host is skipped.
            if (hostView != null) {
                (hostView as j0_2).a()
            }

            content.invoke()
            A_2.a
        }
        22 -> {
            val action = firstArg as String
            val intent = secondArg as Intent
            BrazePushReceiver.Companion.y(action, intent)
        }
        23 -> {
            val group = firstArg as com.braze.requests.d_2
            val postBackground = secondArg as JSONObject
            com.braze.requests.d_2.a(group, postBackground)
        }
        24 -> {
            val group = firstArg as com.braze.requests.d_2
            val postBackground = secondArg as JSONArray
            com.braze.requests.d_2.a(group, postBackground)
        }
        25 -> {
            val postBackground = firstArg as com.braze.requests.d_2
            val networkResponse = secondArg as com.braze.models.response.m_2
            com.braze.requests.d_2.a(postBackground, networkResponse)
        }
        26 -> {
            i7.s_2(firstArg as i7.w_2, secondArg as i7.k)
        }
        27 -> {
            val index = secondArg as Z<Boolean>
            val call = firstArg as String

            // The flag is cleared before the call, so it is false even if jb.h_2.b throws.
            index.setValue(false)

            jb.h_2.b(call, g6.a_2(call, 21), i6.d_2(20))
            A_2.a
        }
        28 -> {
            val connection = firstArg as com.braze.requests.f_2
            val scope = secondArg as com.braze.requests.framework.h_2
            // Unlike most branches, this returns the queue call's result to the caller.
            val result = com.braze.requests.framework.queue.c_2.a(connection, scope)
            result
        }
        else -> {
            val key = firstArg as DataStoreKey
            val value = secondArg as Boolean
            DataStoreProvider.e(key, value)
        }
    }
}
