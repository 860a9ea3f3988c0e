// Stand-in for Google Play services helpers under the short name x1_2 (measurement package): the running application;
// d is the app's learn landing screen (LearnScreenContent), b the grill screen's pairing sheet, a the grill dashboard's notification
// settings and the notification permission panel and g the recipe reviews' sort sheet that R8 moved here, in compiled form; i is the landing card.
package com.google.android.gms.internal.measurement

import android.app.ActivityThread
import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.learn.LearnLandingUiState
import com.landevo.app.network.graphql.model.LearnContentItem

object x1_2 {
    /**
     * An ingredient's product page, opened from a recipe (whose title and id come along): the product URL in a
     * browser; nothing without a URL.
     */
    @JvmStatic
    fun u(context: android.content.Context, ingredient: com.landevo.app.network.graphql.model.recipe.IngredientSummary, recipeTitle: String?, recipeId: String?) {
        val url = ingredient.productUrl
        if (url.isNullOrEmpty()) return
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The running application. */
    @JvmStatic
    fun q(): Application = ActivityThread.currentApplication()

    /**
     * The typeface a loaded font gives for a request's synthesis, weight and style: nothing is drawn here, so it is
     * the loaded typeface itself.
     */
    @JvmStatic
    fun C(synthesis: Int, loaded: Any?, font: Any?, weight: Any?, style: Int): Any? = loaded

    /**
     * The learn landing screen (state, item click, see all, refresh, search, modifier, then the
     * composer and changed flags): the app's LearnScreenContent over a remembered scroll state, its
     * search bar running onSearch.
     */
    @JvmStatic
    fun d(
        state: LearnLandingUiState?, onItemClick: Function1<*, *>?, onSeeAll: Function1<*, *>?, onRefresh: Function0<*>?,
        onSearch: Function0<*>?, modifier: Any?, composer: Any?, changed: Int,
    ) {
        val search = object : wd.a_2 { override fun invoke(): Any? = onSearch?.invoke() }
        app.learn.LearnScreenContent(androidx.compose.foundation.y_2.p(composer), 0f, search, state, onItemClick as wd.c_2, onSeeAll as wd.c_2)
            .invoke(composer, 0)
    }

    /**
     * The grill screen's sheet (visible, sheet kind, dismiss, pair, modifier, then the composer and changed flags):
     * while visible and notifications are neither allowed nor skipped (nor sent to settings), the app's notification
     * panel (ComposeContentLambda kind 0; the permission's answer goes to UiLambda kind 12, which pairs on allow);
     * else an entry that pairs a grill (onPair) and one that closes the sheet (onDismiss).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(visible: Boolean, kind: Any?, onDismiss: Function0<*>?, onPair: Function0<*>?, modifier: Any?, composer: Any?, changed: Int) {
        val block: @Composable () -> Unit = {
            val activity = androidx.compose.ui.platform.LocalContext.current as android.app.Activity
            val manager = notifications.NotificationPermissionManager(activity)
            val prefs = z1_2.E(activity)
            if (visible && manager.state.value.status != notifications.PermissionStatus.GRANTED &&
                !prefs.getBoolean("skip_notifications_grill_control", false) && !prefs.getBoolean("notifications_settings_shown", false)) {
                val proceed = functions.Action { onPair?.invoke(); Unit }
                val hide = functions.Action { onDismiss?.invoke(); Unit }
                val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
                    androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                    app.learn.UiLambda(activity, proceed as () -> Unit, hide as () -> Unit) as (Boolean) -> Unit,
                ) as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
                val state = androidx.compose.runtime.mutableStateOf<Any?>(manager.state.value) as androidx.compose.runtime.Z<Any?>
                app.dashboard.panels.ComposeContentLambda(manager, activity, launcher, proceed as () -> Unit, activity, state)
                    .invoke(hide, composer, 0)
            } else if (visible) {
                Column(modifier as? Modifier ?: Modifier) {
                    Text(stringResource(com.landevo.app.R.string.pair_your_grill), Modifier.clickable { onPair?.invoke() })
                    Text(stringResource(com.landevo.app.R.string.close), Modifier.clickable { onDismiss?.invoke() })
                }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /**
     * The grill dashboard's notification settings (settings, allow, adjust, open settings, close, enabled, then the
     * composer and changed flags): the title, then "Allow notifications" while notifications are off, else "Adjust
     * notifications", the settings entry and a close entry; the entries run their action while enabled.
     */
    @JvmStatic
    fun a(
        settings: settings.NotificationSettings?, onAllow: Function0<*>?, onAdjust: Function0<*>?, onOpenSettings: Function0<*>?,
        onClose: Function0<*>?, enabled: Boolean, composer: Any?, changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            Column {
                Text(stringResource(com.landevo.app.R.string.notifications_settings), Modifier.clickable(enabled) { onOpenSettings?.invoke() })
                if (settings?.enabled == true) {
                    Text(stringResource(com.landevo.app.R.string.notifications_adjust), Modifier.clickable(enabled) { onAdjust?.invoke() })
                } else {
                    Text(stringResource(com.landevo.app.R.string.notifications_allow), Modifier.clickable(enabled) { onAllow?.invoke() })
                }
                Text(stringResource(com.landevo.app.R.string.close), Modifier.clickable(enabled) { onClose?.invoke() })
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /**
     * The notification permission panel (state, close, open settings, allow, skip, settings due, then the composer and
     * changed flags): its title, "Yes, allow", the settings entry while only settings can allow it, "Skip for now" and
     * a close entry.
     */
    @JvmStatic
    fun a(
        state: notifications.PermissionState?, onClose: Function0<*>?, onOpenSettings: Function0<*>?, onAllow: Function0<*>?,
        onSkip: Function0<*>?, settingsDue: Boolean, composer: Any?, changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            Column {
                Text(stringResource(com.landevo.app.R.string.notifications_allow))
                Text(stringResource(com.landevo.app.R.string.notifications_yes_allow), Modifier.clickable { onAllow?.invoke() })
                if (settingsDue) {
                    Text(stringResource(com.landevo.app.R.string.notifications_settings), Modifier.clickable { onOpenSettings?.invoke() })
                }
                Text(stringResource(com.landevo.app.R.string.notifications_skip_for_now), Modifier.clickable { onSkip?.invoke() })
                Text(stringResource(com.landevo.app.R.string.close), Modifier.clickable { onClose?.invoke() })
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /**
     * The recipe reviews' sort sheet (visible, current option, dismiss, select, apply, clear, then the composer and
     * changed flags): while visible, "Sort by", each sort option (the current one ticked; a tap hands it to onSelect),
     * then apply, clear and close entries.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(
        visible: Boolean, current: com.landevo.app.recipe.model.ReviewSortOption?, onDismiss: Function0<*>?, onSelect: Function1<*, *>?,
        onApply: Function0<*>?, onClear: Function0<*>?, composer: Any?, changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            if (visible) {
                Column {
                    Text(stringResource(com.landevo.app.R.string.sort_by))
                    for (option in com.landevo.app.recipe.model.ReviewSortOption.values()) {
                        if (option == com.landevo.app.recipe.model.ReviewSortOption.NONE) continue
                        val label = stringResource(
                            if (option == com.landevo.app.recipe.model.ReviewSortOption.RATING) com.landevo.app.R.string.sort_highest_rated
                            else com.landevo.app.R.string.sort_most_recent
                        )
                        Text(if (option == current) "✓ $label" else label, Modifier.clickable { (onSelect as ((Any?) -> Any?)?)?.invoke(option) })
                    }
                    Text(stringResource(com.landevo.app.R.string.apply), Modifier.clickable { onApply?.invoke() })
                    Text(stringResource(com.landevo.app.R.string.cancel), Modifier.clickable { onClear?.invoke() })
                    Text(stringResource(com.landevo.app.R.string.close), Modifier.clickable { onDismiss?.invoke() })
                }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The landing card in compiled form: its title, text (a click passes the title on) and action; close. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(state: card.CardUiState, onClick: (Any?) -> Unit, onClose: () -> Unit, onAction: () -> Unit, modifier: Any?, composer: Any?, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                Text(state.title, Modifier.clickable { onClick(state.title) })
                Text(state.text)
                Text(state.actionLabel, Modifier.clickable { onAction() })
                Text("Close", Modifier.clickable { onClose() })
            }
        }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
