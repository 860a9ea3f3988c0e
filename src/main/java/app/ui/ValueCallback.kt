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

import callbacks.ToggleCallback

import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.grill.model.ProTip
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences

import pelralor.PelraLorViewModel

import effect.CallbackPair
import effect.EffectHandle
import effect.ToggleTarget

import flags.ToggleFlag

import io.reactivex.rxjava3.core.Observable

import listing.ListBuilder

import app.graphql.CookProfilesQuery

import scope.EffectScope

import timber.log.Timber

/**
 * Several single-argument callbacks sharing one class; [kind] selects which one runs.
 */
class ValueCallback(
    val payload: Any?,
    val flag: Boolean,
    val kind: Int
) : (Any?) -> Any {

    /**
     * Same fields as the primary constructor, with payload and flag swapped in the argument list.
     */
    constructor(flag: Boolean, payload: Any?, kind: Int) : this(payload, flag, kind)

    /**
     * Each kind casts p1 and payload to its own types, so a kind paired with the wrong payload
     * fails with ClassCastException. The result is Unit, an Observable or a disposal handle,
     * depending on kind.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = payload as String
                semantics.selected = flag
                semantics.role = Role.Button
                Unit
            }
            1 -> {
                val success = p1 as Boolean
                // Preferences change only on success, but the Observable emits success either way.
                if (success) {
                    val user = Preferences.user
                    val recipe = payload as Recipe
                    // Saving prepends the recipe id, unsaving removes it
                    val savedIds = if (flag) {
                        listOf(recipe.id) + Preferences.user.savedContentIds
                    } else {
                        Preferences.user.savedContentIds.filter { it != recipe.id }
                    }
                    // savesCount moves by one per call. With 5 saves, saving gives 6 and unsaving
                    // gives 4.
                    Preferences.user = user.copy(
                        savesCount = if (flag) Preferences.user.savesCount + 1 else Preferences.user.savesCount - 1,
                        savedContentIds = savedIds
                    )
                    // Marks saved content as changed and zeroes the saved-recipes fetch time.
                    Preferences.savedContentDirty = true
                    Preferences.savedRecipesLastFetch = 0L
                }
                Observable.just(success)
            }
            2 -> {
                val coordinates = p1 as LayoutCoordinates
                // size.height is in pixels. With flag false the state keeps its old value.
                if (flag) {
                    (payload as MutableIntState).intValue = coordinates.size.height
                }
                Unit
            }
            3 -> {
                val scope = p1 as DisposableEffectScope
                // This runs when the effect enters composition, not on dispose. The dispose block
                // does nothing.
                if (flag) {
                    Preferences.markProTipShown((payload as ProTip).tipId)
                }
                scope.onDispose { }
            }
            4 -> {
                val data = p1 as CookProfilesQuery.Data?
                Timber.d("Received cook profiles data: $data")
                // Null data throws here, after the first log line, and leaves the view model's
                // pelraLor unchanged.
                val pelraLor = PelraLor.fromCookProfilesData(data!!, flag)
                Timber.d("Parsed cook setup data:")
                Timber.d(z2_2.d(pelraLor.proteins.size, "  - Proteins: "))
                Timber.d(z2_2.d(pelraLor.popularProfiles.size, "  - Popular profiles: "))
                (payload as PelraLorViewModel).pelraLor.value = pelraLor
                Unit
            }
            5 -> {
                val scope = p1 as EffectScope
                // Both halves get the same flag before the handle is built.
                val flagPair = payload as CallbackPair
                (flagPair.first as ToggleCallback).setEnabled(flag)
                (flagPair.second as ToggleFlag).setEnabled(flag)
                EffectHandle(scope, flagPair, 0)
            }
            6 -> {
                val scope = p1 as EffectScope
                val flagPair = payload as ToggleTarget
                flagPair.setEnabled(flag)
                EffectHandle(scope, flagPair, 1)
            }
            else -> {
                val items = ListBuilder.build(flag)
                @Suppress("UNCHECKED_CAST")
                (payload as MutableState<Any?>).value = items
                EffectCleanup(2)
            }
        }
    }
}
