/*
 * Packs a payload, a flag and a kind into one-argument callbacks; the kind picks the branch, and
 * the payload is cast to whatever that branch needs. Depending on the kind, it sets button
 * semantics from a description and a selected flag, or updates the stored user's saved recipes
 * after a save or unsave result. It can also record a measured height, or mark a pro tip as shown
 * when a disposable effect starts. The flag means something different in each branch.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected


import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.grill.model.ProTip
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences




import io.reactivex.rxjava3.core.Observable


import app.graphql.CookProfilesQuery


import timber.log.Timber

// Kinds 4, 5, 6 and the default kind are left out: nothing constructs them and they need classes that exist nowhere
// (PelraLorViewModel, EffectScope, CallbackPair, ToggleCallback, ToggleFlag, ToggleTarget, EffectHandle, ListBuilder,
// EffectCleanup).
/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs.
 */
class ValueCallback(
    val payload: Any?,
    val flag: Boolean,
    val kind: Int
) : (Any?) -> Any {

    /**
     * Takes the same values with the first two arguments swapped.
     */
    constructor(flag: Boolean, payload: Any?, kind: Int) : this(payload, flag, kind)

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = payload as String
                // Here the flag serves as the selected state.
                semantics.selected = flag
                semantics.role = Role.Button
                Unit
            }
            1 -> {
                val success = p1 as Boolean
                // On failure nothing is stored. Either way, an Observable emitting the success
                // value is returned.
                if (success) {
                    val user = Preferences.user
                    val recipe = payload as Recipe
                    // Saving prepends the recipe id, unsaving removes it
                    val savedIds = if (flag) {
                        listOf(recipe.id) + Preferences.user.savedContentIds
                    } else {
                        Preferences.user.savedContentIds.filter { it != recipe.id }
                    }
                    // With flag true, count 4 and ids [a, b], saving recipe c stores count 5 and
                    // ids [c, a, b]. Unsaving removes every copy of the id, yet the count drops by
                    // exactly one.
                    Preferences.user = user.copy(
                        savesCount = if (flag) Preferences.user.savesCount + 1 else Preferences.user.savesCount - 1,
                        savedContentIds = savedIds
                    )
                    Preferences.savedContentDirty = true
                    Preferences.savedRecipesLastFetch = 0L
                }
                Observable.just(success)
            }
            2 -> {
                val coordinates = p1 as LayoutCoordinates
                // When the flag is false, the measured height is ignored.
                if (flag) {
                    (payload as MutableIntState).intValue = coordinates.size.height
                }
                Unit
            }
            3 -> {
                val scope = p1 as DisposableEffectScope
                if (flag) {
                    Preferences.markProTipShown((payload as ProTip).id)
                }
                // The tip is marked when the effect starts, only if the flag is true; disposal
                // does nothing.
                scope.onDispose { }
            }
            // Any other kind does nothing.
            else -> Unit
        }
    }
}
