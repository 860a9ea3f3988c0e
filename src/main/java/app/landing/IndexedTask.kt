/*
 * Runs one of many unrelated tasks on a single payload object, choosing the branch by kind and
 * casting payload to the type that branch expects; a kind paired with the wrong payload type fails
 * with ClassCastException at the cast. Some branches change state, such as the shop loading flag,
 * chef follow status or a switch. Others build and return objects, such as a feature chain, a
 * scroll offset, pointer info, a sized memory cache or HTTP factories, and several just pass the
 * payload back cast. The follow requests run on RxJava schedulers, deliver results on the main
 * thread through DispatchingCallback, and keep their subscriptions in the view model's
 * disposables.
 */
package app.landing

import adapters.AdapterUtils
import android.app.PendingIntent
import android.app.RemoteAction
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.compose.runtime.M0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModelProvider
import animation.AnimatedValue
import app.chef.ChefFollowAction
import app.chef.ChefFollowErrorHandler
import app.chef.ChefViewModel
import app.chef.FunctionAdapter
import app.chef.ChefUnfollowAction
import app.cms.LoadRecipeDetailJob
import app.cms.pairLoadJob
import app.home.ContentViewModel
import app.home.HomeRefreshCollector
import app.input.PointerInfo
import app.input.PointerSource
import app.lambda.FeatureProvider
import app.learn.LearnViewModel
import app.navigation.BackStackEntry
import app.network.mapping.HandleViewModel
import app.network.mapping.ResponseMapper
import app.pairing.ScrollOffsetState
import app.pairing.TextFieldState
import app.pairing2.SettingsItem
import app.runtime2.AnalyticsProperty
import app.shop.InitialStateProvider
import app.shop.ShopLandingUiState
import app.ui.toggle.SwitchNode
import bounded.BoundedCache
import app.dispatch.MultiRoleHandler
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.auth.ComposeAuthActivity
import com.landevo.app.util.Preferences
import config.ConfigResolver
import kotlinx.coroutines.launch
import database.DatabaseHolder
import engine.EngineFeatures
import eviction.ActionListener
import functions.Action
import gesture.GestureDefaults
import gesture.GestureEvent
import io.sentry.android.core.J_2
import layered.LayeredCache
import mutation.MutationStore
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import options.ActivityOptionsCompat
import provider.ClientProvider
import androidx.compose.ui.text.AnnotatedString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import scroll.ScrollController
import selection.SelectionLayout
import selection.SelectionNode
import text.TextPosition
import timber.log.Timber

// Runs one of several payload-bound tasks, selected by kind.
class IndexedTask(
    val kind: Int,
    val payload: Any,
) : Action {
    /**
     * Returns Unit for branches that only have effects and the built or cast value for the rest;
     * any kind not listed, negative or above 27, is treated as a SettingsItem click.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val p = payload as InitialStateProvider
                val state = p.state_
                // Compare-and-set retry loop: the current value is re-read on each pass, so a
                // write by another thread between the read and the set causes a retry instead of
                // being lost. Only isLoading changes; copy carries every other field over.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as ShopLandingUiState).copy(isLoading = false))) break
                }
                Unit
            }

            1 -> DefaultInAppMessageViewWrapper.b(payload as DefaultInAppMessageViewWrapper)
            2 -> (payload as GarrerixApplication).applicationContext.getSystemService(Context.COMPANION_DEVICE_SERVICE) as CompanionDeviceManager
            3 -> {
                val viewModel = payload as ContentViewModel
                T_2.g(viewModel).launch(
                    block = HomeRefreshCollector(viewModel, null)
                )
                Unit
            }

            4 -> {
                // Builds a chain headed by a fresh MutationStore with the provider's features at
                // its end.
                val result: EngineFeatures = MutationStore()
                val tail = (payload as FeatureProvider).features()
                // Append the provider's features after the last node of the new chain
                var current = result
                // Walks next links until one is null. If the store has no next, the result is
                // store -> features(); if it already links node A, the result is store -> A ->
                // features().
                while (true) {
                    val next = current.next as EngineFeatures? ?: break
                    current = next
                }
                current.next = tail
                result
            }

            5 -> {
                (payload as DatabaseHolder).database().reset()
                Unit
            }

            6 -> {
                val vm = payload as LearnViewModel
                vm.loadLearnContent()
                Unit
            }

            7 -> payload as TextPosition
            8 -> {
                val node = payload as SwitchNode
                // Passes the inverse of the current checked value; whether the node's state
                // actually flips is left to the onCheckedChange handler.
                node.onCheckedChange(!node.checked)
                Unit
            }

            9 -> payload as AnnotatedString
            10 -> (payload as TextFieldState).currentText()
            // The scroll offset state always starts at 0f for the given controller.
            11 -> ScrollOffsetState(payload as ScrollController, 0f)
            12 -> {
                val c = (payload as PointerSource).position()
                PointerInfo(c)
            }

            13 -> {
                val it = payload as androidx.appcompat.app.AppCompatActivity
                val application = x1_2.q()
                // Same restart into the auth screen as ActionHandler2 kind 3, except that the
                // intent is built on the context from x1_2.q() and finish is unconditional because
                // the payload is an Activity.
                val intent = Intent(application, ComposeAuthActivity::class.java)
                intent.putExtra("EXTRA_REDIRECT_WELCOME", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                it.startActivity(intent)
                it.finish()
            }

            14 -> {
                val entry = payload as BackStackEntry
                val handle = entry.impl
                // The saved state handle exists only while the entry's lifecycle is between
                // CREATED and DESTROYED, so both checks must pass before the view model lookup
                // below.
                if (!handle.isCreated) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (handle.lifecycle.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The SavedStateHandle is read from a HandleViewModel requested by class from a
                // provider built on the entry's owner and its default factory.
                io.sentry.hints.k.k(
                    handle.owner, handle.defaultFactory.value as ViewModelProvider.Factory, 4
                ).get(HandleViewModel::class).savedStateHandle
            }

            15 -> payload as OkHttpClient
            16 -> {
                val provider = payload as ClientProvider
                // The factory lambda is invoked on every call, and its result must be a
                // Call.Factory or the cast throws.
                provider.factory.invoke() as Call.Factory
            }

            // Delegates to a nested task and requires its result to be a WebSocket.Factory. A
            // nested task of kind 15 holding an OkHttpClient satisfies this, because OkHttpClient
            // implements both Call.Factory and WebSocket.Factory.
            17 -> (payload as IndexedTask).invoke() as WebSocket.Factory
            18 -> {
                val chef = payload as ChefViewModel
                val uiState = chef.uiState
                val chefState = uiState.value
                val chefInfo = chefState.chef

                // Without chef info there is nothing to follow, so only the error message is set
                // and no request is made.
                if (chefInfo == null) {
                    uiState.value = chefState.copy(error = "Unable to follow: Chef not found")
                } else {
                    // Set loading state
                    uiState.value = chefState.copy(error = null, isFollowInProgress = true)

                    // isFollowing comes from the snapshot taken before the loading update, and the
                    // callbacks below also receive that earlier chefState, not the copy with
                    // isFollowInProgress set.
                    val isCurrentlyFollowing = chefState.isFollowing
                    val disposables = chef.disposables
                    val authorId = chefInfo.id

                    // The current following flag picks the direction: true sends an unfollow
                    // request, false sends a follow request.
                    if (isCurrentlyFollowing) {
                        // Find the followId for this author from the current user's follows list
                        val currentUserFollowId =
                            Preferences.user.follows.find { it.key == authorId }?.followId

                        // With no stored followId no request is made; local state is updated
                        // directly and the branch returns early.
                        if (currentUserFollowId != null) {
                            Timber.a.g("unfollowAuthor: $currentUserFollowId")

                            // The request built from the job is subscribed on the io scheduler,
                            // observed on the main thread, mapped, and its subscription is added
                            // to the view model's disposables.
                            val request = io.sentry.config.a_2.D {
                                LoadRecipeDetailJob(
                                    currentUserFollowId
                                ).run()
                            }.subscribeOn(Schedulers.io())
                            val observed = request.observeOn(AndroidSchedulers.mainThread())
                            val mapped = observed.map(FunctionAdapter(4, ResponseMapper(6))).toObservable()
                            // Success goes to ChefUnfollowAction and errors to
                            // ChefFollowErrorHandler, each wrapped in a DispatchingCallback with
                            // its own kind.
                            disposables.add(
                                mapped.subscribe(
                                    DispatchingCallback(26, ChefUnfollowAction(chef, chefInfo, chefState)),
                                    DispatchingCallback(27, ChefFollowErrorHandler(chef, chefState, 0)),
                                )
                            )
                        } else {
                            Timber.a.j("No followId found for author $authorId, updating local state only")
                            // Still update local state even if we can't find followId
                            chef.onChefUnfollowed(chefInfo, chefState)
                            return Unit
                        }

                    } else {
                        val authorName = chefInfo.name

                        Timber.a.g("followAuthor: $authorId")

                        val request = io.sentry.config.a_2.D {
                            // The !! asserts that pairLoadJob returned a value; a null result
                            // throws NullPointerException there.
                            pairLoadJob(
                                authorName, authorId
                            )!!
                        }.subscribeOn(Schedulers.io())
                        val observed = request.observeOn(AndroidSchedulers.mainThread())
                        val mapped = observed.map(FunctionAdapter(5, ResponseMapper(7))).toObservable()
                        // Mirrors the unfollow path, with ChefFollowAction on success and
                        // ChefFollowErrorHandler on error.
                        disposables.add(
                            mapped.subscribe(
                                DispatchingCallback(28, ChefFollowAction(chef, chefInfo, chefState)),
                                DispatchingCallback(29, ChefFollowErrorHandler(chef, chefState, 1)),
                            )
                        )
                    }
                }
                Unit
            }

            19 -> AdapterUtils.fromProperty(payload as AnalyticsProperty)
            20 -> {
                val h = payload as MultiRoleHandler
                val context = h.primary as Context
                // The budget is 20% of the app's heap class, cut to 15% on low-RAM devices; any
                // exception while reading ActivityManager keeps 20%.
                var budgetPercent = 0.2
                try {
                    val am = context.getSystemService(android.app.ActivityManager::class.java)
                    if (am != null && am.isLowRamDevice) {
                        budgetPercent = 0.15
                    }
                } catch (e: Exception) {
                }

                // Both possible values lie in range, so this check always passes here and only
                // guards the [0.0, 1.0] rule if the percentages change.
                require(budgetPercent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

                val logger = ActionListener(0.toByte(), 9)

                // The memory class is in megabytes. largeMemoryClass is used only when the
                // application flags include FLAG_LARGE_HEAP, and any exception, including the !!
                // on a null service, falls back to 256.
                val maxMem: Int = try {
                    val am = context.getSystemService(android.app.ActivityManager::class.java)!!
                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        am.largeMemoryClass
                    } else {
                        am.memoryClass
                    }
                } catch (e: Exception) {
                    256
                }

                // Widening to Long before multiplying keeps a class such as 2048 MB from
                // overflowing Int. For example, 256 at 0.2 gives 0.2 × 268435456 = 53687091 bytes
                // after truncation, and 128 at 0.15 gives 20132659.
                val budgetBytes = (budgetPercent * (maxMem.toLong() * 1024L * 1024L)).toLong()
                // The bounded memory cache and the layered cache wrapping it share the same
                // listener instance.
                val memoryCache = BoundedCache(budgetBytes, logger)
                LayeredCache(memoryCache, logger)
            }

            21 -> (payload as ConfigResolver).resolve()
            22 -> {
                val c = payload as GestureEvent
                c.close()
            }

            23 -> {
                val pendingIntent = (payload as RemoteAction).actionIntent
                // Only on SDK 34 and above is the send given an options bundle and wrapped to
                // catch CanceledException. On older releases send() is called plainly, and a
                // canceled intent throws out of invoke.
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            ActivityOptionsCompat.applyBackgroundStartMode(android.app.ActivityOptions.makeBasic())
                                .toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        J_2.d(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            24 -> BrazeUser.r(payload as Gender)
            25 -> {
                val state = payload as SelectionNode
                // Selection layout is computed only for an attached node; otherwise
                // GestureDefaults.NONE is returned.
                if (state.isAttached) SelectionLayout.compute(state) else GestureDefaults.NONE
            }

            26 -> (payload as M0_2).l()
            // Casting to Number first lets an Int, Long or Double animated value all come back as
            // Float; a value that is not a Number throws ClassCastException.
            27 -> ((payload as AnimatedValue).value as Number).toFloat()

            else -> {
                val p = payload as SettingsItem
                // onClick is optional; a null handler makes the click do nothing.
                p.onClick?.invoke()
                Unit
            }
        }
    }
}
