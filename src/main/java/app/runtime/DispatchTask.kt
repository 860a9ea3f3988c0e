/*
 * Gathers many unrelated small actions behind one Function0. Each instance holds a kind number and
 * an untyped payload, and invoke casts the payload to the type that kind needs and runs the
 * matching branch. Some branches build and return a value, such as a Boolean, an iterator, a list
 * of classpath roots or a DatabaseHelper. Others change state on the payload and return Unit.
 * Every kind must be paired with a payload of the expected type, because a mismatch throws
 * ClassCastException at the cast.
 */
package app.runtime

import android.app.NotificationChannel
import androidx.compose.foundation.B0_2
import androidx.compose.foundation.J0_2
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.foundation.t_2
import androidx.compose.foundation.u_2
import androidx.compose.runtime.T0_2
import androidx.compose.ui.unit.Dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.PendingCallback
import classpath.ClasspathResources
import okio.Path.Companion.toOkioPath
import okio.openZip
import com.braze.enums.DeviceKey
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.google.firebase.messaging.RemoteMessage
import database.DatabaseConfig
import database.DatabaseHelper
import driver.DatabaseDriver
import app.search.SearchFilterType
import holders.DatabaseRef
import kotlinx.coroutines.launch
import material.ActionState
import material.ToggleState
import material.ValueSlot
import mathutil.Interpolation
import modifiers.TrackedNode
import pager.PagerIndicatorState
import androidx.savedstate.SavedStateRegistryOwner
import restore.StateRestorer
import app.recipe.viewmodel.RecipeReviewViewModel
import com.landevo.app.recipe.model.RecipeReviewUiState
import app.search2.EnumerationsLoaded
import app.search2.SearchFilterCategory
import app.search2.SearchFilterOption
import app.search2.SearchViewModel
import app.browse.SeeAllUiState
import app.browse.SeeAllViewModel
import app.browse.loadMoreSavedRecipes
import transition.TransitionDefaults
import transition.TransitionProgress
import uinode.NodeOps
import java.io.File
import java.net.URI
import java.util.Collections

// Role 9 (androidx.activity's back-press callback made for a dispatcher, app.bridge.BackPressCallback) is
// left out: nothing constructs it, and the served androidx.activity (with its stand-in BackPressHost)
// runs its own.
/**
 * Runs one of several small tasks, selected by [kind], on [payload].
 */
class DispatchTask(val kind: Int, val payload: Any?) : Function0<Any?> {
    /**
     * Kinds 0 to 8 and 10 to 28 each have a branch. Any other value, 9 included, reaches the final
     * branch and casts the payload to that response type.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (payload as DatabaseDriver).open(":memory:")
        1 -> {
            // The error is cleared first, whatever happens next. With both recipeId and slugId
            // non-empty the reviews reload; with only recipeId set the recipe is reselected; with
            // an empty recipeId nothing more runs.
            val vm = payload as RecipeReviewViewModel
            vm.stateFlow.value = (vm.stateFlow.value as RecipeReviewUiState).copy(error = null)
            if (vm.recipeId.isNotEmpty() && vm.slugId.isNotEmpty()) {
                vm.loadReviews(vm.recipeId, false, vm.slugId, vm.recipeTitle)
            } else if (vm.recipeId.isNotEmpty()) {
                vm.selectRecipe(vm.recipe)
            }
            Unit
        }
        2 -> {
            PendingCallback.dispatch(payload as PendingCallback)
            Unit
        }
        3 -> {
            val node = payload as J0_2
            // A is read fresh from the node on each call. B is then rebuilt from A's four fields,
            // or set to null when A is null, so the two stay in step after this call.
            node.A = NodeOps.currentValue(node, B0_2.a) as u_2?
            node.B = node.A?.let { config ->
                t_2(config.a, config.b, config.c, config.d)
            }
            Unit
        }
        4 -> {
            (payload as K_2).j?.let { NodeOps.invalidate(it) }
            Unit
        }
        5 -> T_2.f(payload as ViewModelStoreOwner)
        6 -> {
            NodeOps.invalidate(payload as TrackedNode)
            Unit
        }
        7 -> com.braze.models.outgoing.g_2.a(payload as DeviceKey)
        // True exactly when the current offset is not 0.0f, so even a tiny nonzero offset gives
        // true.
        8 -> (payload as PagerIndicatorState).offset.current() != 0.0f
        10 -> {
            (payload as ActionState).onAction.invoke()
            Unit
        }
        11 -> {
            Dp(
                Interpolation.lerp(TransitionDefaults.startValue, TransitionDefaults.endValue, (payload as TransitionProgress).fraction())
            )
        }
        12 -> (payload as ValueSlot).value
        13 -> {
            ((payload as ToggleState).enabledState as T0_2<*>).value as Boolean
            Unit
        }
        14 -> {
            val owner = payload as SavedStateRegistryOwner
            // Each call adds a new StateRestorer, so invoking this task twice on one owner
            // registers two observers.
            owner.lifecycle.addObserver(StateRestorer(owner))
            Unit
        }
        15 -> com.braze.models.outgoing.event.a_2.b(payload as com.braze.models.q_2)
        16 -> {
            // Classpath roots: plain directories, plus every jar opened as a zip archive.
            val resources = payload as ClasspathResources
            val loader = resources.classLoader
            // Only file: URLs become entries, each paired with the payload's file system. URLs
            // with any other protocol are dropped.
            val fromDirs = Collections.list(loader.getResources(""))
                .mapNotNull { url ->
                    if (url.protocol == "file") {
                        Pair(resources.fileSystem, File(url.toURI()).toOkioPath())
                    } else {
                        null
                    }
                }
            // Each jar that carries a manifest yields one URL here, which is how the jars on the
            // classpath are found.
            val fromJars = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                .mapNotNull { url ->
                    val u = url.toString()
                    // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF the search from index 6 finds
                    // the bang at 17. URLs not starting with jar:file: give -1 and are skipped.
                    val bang = if (u.startsWith("jar:file:")) u.indexOf("!", 6) else -1
                    if (bang == -1) {
                        null
                    } else {
                        val archive = resources.fileSystem.openZip(
                            File(URI.create(u.substring(4, bang))).toOkioPath(),
                        )
                        // A jar contributes its zip file system paired with
                        // ClasspathResources.ROOT.
                        Pair(archive, ClasspathResources.ROOT)
                    }
                }
            // Directory roots come before jar roots in the returned list.
            fromDirs + fromJars
        }
        17 -> BrazeFirebaseMessagingService.g(payload as RemoteMessage)
        18 -> BrazeNotificationActionUtils.a(payload as BrazeNotificationPayload.ActionButton)
        19 -> BrazeNotificationStyleFactory.r(payload as BrazeNotificationPayload.ConversationMessage)
        20 -> BrazeNotificationUtils.f0(payload as NotificationChannel)
        21 -> BrazePushReceiver.d(payload as NotificationManagerCompat)
        22 -> {
            val vm = payload as SearchViewModel
            val cookingMethodKey = SearchFilterType("cooking_method", "Cooking Method")
            val mealTypeKey = SearchFilterType("meal_types", "Meal Type")
            val proteinKey = SearchFilterType("protein", "Protein")
            val dietKey = SearchFilterType("diet", "Diet")
            val cookingMethods = SearchViewModel.buildFilterOptions(vm, "RecipeCookingMethod", cookingMethodKey)
            val mealTypes = SearchViewModel.buildFilterOptions(vm, "RecipeMealType", mealTypeKey)
            val proteins = SearchViewModel.buildFilterOptions(vm, "FoodType", proteinKey)
            val diets = SearchViewModel.buildFilterOptions(vm, "Diet", dietKey)
            // linkedMapOf keeps insertion order, so the categories come out as cooking method,
            // meal type, protein, then diet. Options and categories alike get false for their last
            // argument.
            val allFilters = linkedMapOf(
                cookingMethodKey to cookingMethods,
                mealTypeKey to mealTypes,
                proteinKey to proteins,
                dietKey to diets,
            ).map { (filterKey, filterValues) ->
                SearchFilterCategory(
                    filterKey.name,
                    filterKey.displayName,
                    filterValues.map { v ->
                        SearchFilterOption(
                            v.key,
                            v.displayString,
                            false
                        )
                    },
                    false
                )
            }
            // The state is replaced in one assignment, only after all four lists are built.
            vm._enumerationsState.value = EnumerationsLoaded(allFilters)
            Unit
        }
        23 -> {
            val vm = payload as SeeAllViewModel
            // A load starts only with a non-null recipeQuery. While uiState reports isLoadingMore,
            // further calls start nothing.
            if (vm.recipeQuery != null && !(vm.uiState.value as SeeAllUiState).isLoadingMore) {
                T_2.g(vm).launch { vm.loadMoreSavedRecipes() }
            }
            Unit
        }
        24 -> {
            // Either helper gets the config's write-ahead logging flag before it is returned.
            val cfg = payload as DatabaseConfig
            // Only a non-null name with useNoBackupDirectory set is resolved to an absolute path
            // under noBackupFilesDir. Otherwise the name, possibly null, is passed on unchanged.
            if (cfg.name != null && cfg.useNoBackupDirectory) {
                val dbFile = File(cfg.context.noBackupFilesDir, cfg.name)
                DatabaseHelper(
                    cfg.context,
                    dbFile.getAbsolutePath(),
                    DatabaseRef(0.toByte(), 18),
                    cfg.callback,
                    cfg.allowDataLoss
                )
            } else {
                DatabaseHelper(
                    cfg.context,
                    cfg.name,
                    DatabaseRef(0.toByte(), 18),
                    cfg.callback,
                    cfg.allowDataLoss
                )
            }.also { it.setWriteAheadLoggingEnabled(cfg.writeAheadLoggingEnabled) }
        }
        25 -> com.braze.requests.h_2.a(payload as com.braze.requests.n_2)
        // Returns an iterator over the payload array's elements in index order.
        26 -> (payload as Array<Any?>).iterator()
        27 -> com.braze.requests.framework.b_2.a(payload as com.braze.requests.framework.h_2)
        28 -> com.braze.requests.framework.e_2.a(payload as com.braze.requests.framework.g_2)
        else -> com.braze.requests.framework.f_2.b(payload as com.braze.models.response.a_2)
    }
}
