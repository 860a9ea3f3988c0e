package io.sentry.config

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import com.landevo.app.util.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's deep-link handling under the short name a_2.
 *
 * t takes a launch intent: a short link (short-link.example) is first resolved off the main thread
 * to the link it redirects to and then handled by u; a short link that can't be resolved is handled
 * as it came. u handles one link by its query keys: segment_write_key and braze_api_key are stored
 * when the link is of the app's domains (onKeysStored runs after), then recipeId opens a recipe, sku with name a digital assembly,
 * destination a piece of content, guide_id a digital guide, a /learn path the learn flow; a link
 * of the app's domains with none of these continues the launch, any other link goes to fallback.
 */
object a_2 {
    /** The filled star icon, built once by the grill profile's icon lambda and kept here (merged static). */
    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun t(
        intent: Intent,
        onRecipe: (Any?) -> Any?,
        onDigitalAssembly: (Any?, Any?) -> Any?,
        onContent: (Any?) -> Any?,
        onLearn: (Any?) -> Any?,
        onGuide: (Any?) -> Any?,
        onContinue: () -> Any?,
        onKeysStored: () -> Any?,
        fallback: () -> Any?
    ) {
        val data = intent.data
        if (data == null) {
            fallback()
            return
        }
        if (data.host?.contains("short-link.example") != true) {
            u(data, onRecipe, onDigitalAssembly, onContent, onLearn, onGuide, onContinue, onKeysStored, fallback)
            return
        }
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val resolved = try {
                val connection = URL(data.toString()).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                try {
                    connection.getHeaderField("Location")?.let { Uri.parse(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Timber.a.f(e, "Short link resolution failed")
                null
            }
            mainHandler.post {
                if (resolved != null) {
                    Timber.a.a("Short link resolved to: $resolved")
                    u(resolved, onRecipe, onDigitalAssembly, onContent, onLearn, onGuide, onContinue, onKeysStored, fallback)
                } else {
                    u(data, onRecipe, onDigitalAssembly, onContent, onLearn, onGuide, onContinue, onKeysStored, fallback)
                }
            }
        }.start()
    }

    @JvmStatic
    fun u(
        uri: Uri,
        onRecipe: (Any?) -> Any?,
        onDigitalAssembly: (Any?, Any?) -> Any?,
        onContent: (Any?) -> Any?,
        onLearn: (Any?) -> Any?,
        onGuide: (Any?) -> Any?,
        onContinue: () -> Any?,
        onKeysStored: () -> Any?,
        fallback: () -> Any?
    ) {
        try {
            val keyHost = uri.host ?: ""
            val keyHostTrusted = listOf("brand.example", "short-link.example").any { keyHost == it || keyHost.endsWith(".$it") }
            val segmentWriteKey = if (keyHostTrusted) uri.getQueryParameter("segment_write_key") else null
            val brazeApiKey = if (keyHostTrusted) uri.getQueryParameter("braze_api_key") else null
            segmentWriteKey?.let { Preferences.segmentWriteKey = it }
            brazeApiKey?.let { Preferences.brazeAPIKey = it }
            if (segmentWriteKey != null || brazeApiKey != null) {
                onKeysStored()
            }

            val recipeId = uri.getQueryParameter("recipeId")
            val sku = uri.getQueryParameter("sku")
            val name = uri.getQueryParameter("name")
            val destination = uri.getQueryParameter("destination")
            val guideId = uri.getQueryParameter("guide_id")
            val host = uri.host ?: ""
            when {
                recipeId != null -> onRecipe(recipeId)
                sku != null && name != null -> onDigitalAssembly(sku, name)
                destination != null -> onContent(destination)
                guideId != null -> onGuide(guideId)
                uri.pathSegments.firstOrNull() == "learn" -> onLearn(uri)
                host.contains("brand.example") || host.contains("short-link.example") -> onContinue()
                else -> fallback()
            }
        } catch (e: Exception) {
            Timber.a.f(e, "Deep link handling failed")
            fallback()
        }
    }

    /**
     * composable (navigation-compose): adds a destination under route to the graph, with its four
     * transitions; content is a compiled composable lambda taking the scope, the entry (as K3.j_2),
     * the composer and the changed flags. mask marks the defaulted parameters (arguments, deep links).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        builder: androidx.navigation.NavGraphBuilder,
        route: String,
        arguments: List<androidx.navigation.NamedNavArgument>?,
        enter: Any?,
        exit: Any?,
        popEnter: Any?,
        popExit: Any?,
        content: n0.d_2,
        mask: Int,
    ) {
        builder.composable(
            route,
            arguments ?: emptyList(),
            emptyList(),
            enter as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
            exit as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
            popEnter as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
            popExit as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        ) { entry -> content.invoke(this, K3.j_2(entry), currentComposer, 0) }
    }

    /** rxSingle: a Single whose value the suspending block computes when it is subscribed to (never null). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> D(block: suspend CoroutineScope.() -> T): Jc.x_2<T> =
        Jc.x_2(rxSingle(block = block as suspend CoroutineScope.() -> Any) as io.reactivex.Single<T>)
}
