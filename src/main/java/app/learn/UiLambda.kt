package app.learn

import db.Accessory
import db.TemperatureAccessory
import app.landing.IndexedTask
import app.landing.UrlLauncher
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.network.foundation.model.SignedUrl
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.network.graphql.model.ZendaTraResource
import com.landevo.app.network.graphql.model.PopularCookProfile
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.util.StringActionThunk
import app.pelralor.ProbeCookViewModel
import app.zendatra.pairing.CtaViewModel
import app.grill.cache.GrillCache
import app.compose.ZendaTraViewModel
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.content.ListIndexAccessor
import app.content.SwitchFunction1
import app.mqtt.DeferredAction
import app.mqtt.MqttManager
import app.home.NavigationCallback
import app.pairing2.PairingComposable
import app.recipe.ui.RecipeComposables
import app.recipe.navigation.RecipeDetailsComposable
import app.home.NavRouteContent
import app.markdown.ARITY_2
import app.markdown.ARITY_3
import app.markdown.ARITY_4
import app.markdown.ARITY_5
import app.markdown.ARITY_15
import app.markdown.ARITY_16
import app.util.SharedHelpers
import transitions.FadeTransition as TransitionLambda
import profile.SettingsUiState
import profile.SettingsViewModel
import timber.log.Timber

/**
 * Function object that runs one of several callbacks, picked by [kind], over the captured
 * values [first], [second] and [third].
 *
 * The learn tab's nav host builds kind 0 (the learn nav graph, as learn.LearnNavCallback) and the
 * indicator offset kind 23, the grill sheet's notification panel kind 12; nothing constructs the other kinds, so these are taken
 * out: kinds 3 to 10, 13, 14 and 25 to 28 are Compose internals (text field drawing, key commands,
 * input sessions, link styles, the text context menu, selection gestures, the nav back stack,
 * sheet animation, outlined field cutout, dismiss semantics, scroll placement) that the served
 * libraries and stand-ins run themselves; kind 2 (markdown links) ForwardingCallback, kind 15
 * SettingsFormState, kinds 16, 18, 20 and 22 ScreenCallbacks, kind 17 the recipe steps header and
 * footer composables, kind 19 ScrollToStartEffect and kind 24 ListComposables, which exist nowhere.
 */
class UiLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * This builds the kind 12 lambda, the notification permission handler, capturing the activity
     * and the two callbacks in the slot order that handler reads.
     */
    constructor(
        activity: Activity,
        onProceed: () -> Unit,
        onNavigateBack: () -> Unit,
    ) : this(activity, onProceed, onNavigateBack, 12)

    /**
     * The arguments are stored in a different order from the parameter list: drag offset first,
     * animated offset second, drag flag third. indicatorOffset (kind 23) reads them from those
     * slots.
     */
    constructor(
        isDragging: MutableState<Boolean>,
        dragOffset: androidx.compose.runtime.M0_2,
        animatedOffset: androidx.compose.runtime.e1_2<Float>,
    ) : this(dragOffset, animatedOffset, isDragging, 23)

    private fun onSignedUrlFetched(input: Any?): Any? {
        val onConnected = second as () -> Unit
        val onFailure = third as (Any?) -> Unit
        val url = input as SignedUrl
        Timber.d("[MQTT] Signed URL retrieved successfully")
        val manager = first as MqttManager
        Timber.d("Signed url fetch success")
        val expirationSeconds = url.expirationSeconds
        val ttlMillis = if (expirationSeconds != null) {
            // toInt() drops any fraction first, and the product is computed in Long: 3600 seconds
            // becomes 3,600,000 ms with no Int overflow.
            expirationSeconds.toInt() * 1000L
        } else {
            // When no expiry is reported, 840000 ms (840 s, 14 minutes) is assumed.
            840000L
        }
        // The deadline is absolute wall-clock time, for example now + 840000 ms in the default
        // case.
        manager.timestamp = System.currentTimeMillis() + ttlMillis
        val ttlSeconds = ttlMillis / 1000
        val reportedSeconds = url.expirationSeconds
        Timber.d(
            "[MQTT] Signed URL TTL: " + ttlSeconds + "s (expirationSeconds=" +
                (reportedSeconds ?: "null, using default").toString() + ")"
        )
        try {
            // If the executor rejects the task, the connect work never runs. The connecting flag
            // is cleared so it does not stay set, and onFailure is not called on this path.
            manager.executor.execute(DeferredAction(url, manager, onConnected, onFailure, 0))
        } catch (e: Exception) {
            Timber.e(e)
            manager.reconnecting.set(false)
        }
        return Unit
    }

    private fun onNotificationPermissionResult(input: Any?): Any? {
        val granted = input as Boolean
        val activity = first as Activity
        val onProceed = second as () -> Unit
        val onNavigateBack = third as () -> Unit
        if (granted) {
            z1_2.E(activity).edit().putBoolean("skip_notifications_grill_control", true).apply()
            onProceed.invoke()
            onNavigateBack.invoke()
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                // The system will not ask again, so send the user to the app's settings page.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                onNavigateBack.invoke()
            } else {
                onProceed.invoke()
                onNavigateBack.invoke()
            }
        } else {
            onProceed.invoke()
            onNavigateBack.invoke()
        }
        return Unit
    }

    private fun onTargetTemperatureChanged(input: Any?): Any? {
        val temperature = input as Int
        (first as (Int) -> Unit).invoke(temperature)
        val cut = second as CookCut?
        var levelIndex = -1
        if (cut != null) {
            val donenessLevels = cut.donenessLevels
            if (donenessLevels != null) {
                // A level matches when the temperature lies in its range or equals its target.
                levelIndex = donenessLevels.indexOfFirst { level ->
                    try {
                        // A null min or max throws here. The catch then falls back to comparing
                        // the target alone. For min 130, max 135 and target 135, a value of 132
                        // matches and 136 does not.
                        val min = level.min!!
                        val value = temperature.toFloat()
                        (min <= value && level.max!! >= value) || level.target.toInt() == temperature
                    } catch (e: Exception) {
                        level.target.toInt() == temperature
                    }
                }
            }
        }
        (third as (Int, Boolean) -> Unit).invoke(levelIndex, false)
        return Unit
    }

    private fun indicatorOffset(input: Any?): Any? {
        // While the drag flag is set, the live value from first is used. Otherwise the animated
        // value from second is used.
        val offset = if ((third as MutableState<Boolean>).value) {
            (first as androidx.compose.runtime.M0_2).l()
        } else {
            ((second as androidx.compose.runtime.e1_2<*>).value as Number).toFloat()
        }
        // The rounded offset fills the low 32 bits and the high 32 bits stay zero. Masking with
        // 0xffffffff keeps a negative value from sign-extending into the high half: 12.6 packs to
        // 13, and -3 packs to 0x00000000FFFFFFFD.
        val packed = (offset.roundToInt().toLong() and 0xffffffffL) or (0L shl 32)
        return p1.j_2(packed)
    }

    /**
     * Kinds 0, 1, 11, 12, 21 and 23 are handled here. Every other value, negative ones included, goes to
     * the grill care item handler.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Routes are registered in this order. The route strings and their argument names must
            // match the ones used when navigating.
            val builder = input as androidx.navigation.NavGraphBuilder
            val landingEnter = TransitionLambda(28)
            val landingExit = LearnNavGraphBuilder(2)
            val landingPopEnter = LearnNavGraphBuilder(3)
            val landingPopExit = LearnNavGraphBuilder(4)
            val navController = first as K3.E_2
            val landingContent = RecipeDetailsComposable(navController, second as LearnViewModel, third as MutableState<*>, 4)
            io.sentry.config.a_2.h(
                builder, "learn_landing", null, landingEnter, landingExit, landingPopEnter, landingPopExit,
                n0.d_2(landingContent, true, -166843320), 134
            )
            val enter = ARITY_2
            val exit = ARITY_3
            val popEnter = ARITY_4
            val popExit = ARITY_5
            val detailsContent = NavRouteContent(navController, 6)
            io.sentry.config.a_2.h(
                builder, "learn_details/{learnId}", null, enter, exit, popEnter, popExit,
                n0.d_2(detailsContent, true, 1702917489), 134
            )
            val seeAllContent = NavRouteContent(navController, 7)
            io.sentry.config.a_2.h(
                builder, "see_all_learn/{carouselId}", null, enter, exit, popEnter, popExit,
                n0.d_2(seeAllContent, true, 1532078032), 134
            )
            val searchEnter = ARITY_15
            val searchExit = TransitionLambda(29)
            val searchPopEnter = LearnNavGraphBuilder(0)
            val searchPopExit = ARITY_16
            val searchContent = NavRouteContent(navController, 4)
            io.sentry.config.a_2.h(
                builder, "search/{searchType}?initialQuery={initialQuery}", null, searchEnter, searchExit,
                searchPopEnter, searchPopExit, n0.d_2(searchContent, true, 1361238575), 134
            )
            val chefContent = NavRouteContent(navController, 5)
            io.sentry.config.a_2.h(
                builder, "chef/{chefId}", null, enter, exit, popEnter, popExit,
                n0.d_2(chefContent, true, 1190399118), 134
            )
            // The nested graph "learn_recipes" starts at "recipe_details/{recipeId}". It is added
            // to the builder only after registerRecipeRoutes has filled it.
            val recipesGraph = androidx.navigation.NavGraphBuilder(builder.provider, "recipe_details/{recipeId}", "learn_recipes")
            SharedHelpers.registerRecipeRoutes(recipesGraph, navController, "learn_recipe", LearnNavGraphBuilder(1), NavigationCallback(navController, 23) as () -> Unit)
            builder.addDestination((recipesGraph as androidx.navigation.NavDestinationBuilder<*>).build())
            Unit
        }

        1 -> {
            val offset = input as Int
            val text = first as androidx.compose.ui.text.AnnotatedString
            // Each tag is checked on its own, so an offset inside both ranges runs both callbacks.
            if (text.getStringAnnotations("TERMS", offset, offset).firstOrNull() != null) {
                (second as () -> Unit).invoke()
            }
            if (text.getStringAnnotations("PRIVACY", offset, offset).firstOrNull() != null) {
                (third as () -> Unit).invoke()
            }
            Unit
        }

        11 -> onSignedUrlFetched(input)
        12 -> onNotificationPermissionResult(input)
        21 -> onTargetTemperatureChanged(input)
        23 -> indicatorOffset(input)

        else -> {
            val data = input as VerticalListData
            val resource = first as ZendaTraResource
            // The first item whose title equals the row's title is used. With no match nothing
            // happens.
            val item = resource.items.firstOrNull { it.title == data.title }
            if (item != null) {
                val deeplink = item.deeplink
                val video = item.video
                // The type is compared by its enum constant name, so renaming "External" changes
                // which branch runs.
                val type = item.type.name
                // External resources open the deeplink as a URL instead of navigating in-app.
                val cta = ZendaTraCta(
                    if (type != "External") deeplink else null,
                    video,
                    if (type == "External") deeplink else null
                )
                val context = third as Context
                (second as CtaViewModel).handleCta(cta, context)
            }
            Unit
        }
    }
}
