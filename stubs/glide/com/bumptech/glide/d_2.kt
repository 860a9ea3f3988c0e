// Stand-in for com.bumptech.glide.d_2, a shrunk class of merged static helpers under a made-up name.
// N frees a video player when its screen stops or its view model clears, detaching it from its view
// first (either may be null); F gives a view's parent. D, M and L are CoroutineContext.Element's default
// get, plus and minusKey (Kotlin's own, merged here), over app.coroutines' context types. g is Compose's HorizontalPager
// (R8 moved it here) in compiled form. f is a text style's bold copy (Compose's TextStyle.copy, merged here). h is the app's measurement-unit
// picker (R8 moved it here) in compiled form.
package com.bumptech.glide

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.compose.foundation.clickable

object d_2 {
    /** Compose's Dialog (R8 moved it here) in compiled form: onDismissRequest, properties (t1.u_2), content, composer, changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(onDismiss: () -> Any?, properties: t1.u_2, content: Any?, composer: Any?, changed: Int) {
        val dialog: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.ui.window.Dialog({ onDismiss.invoke() }, properties.toProperties()) {
                (content as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (dialog as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The style with a bold font weight. */
    @JvmStatic
    fun f(style: androidx.compose.ui.text.TextStyle): androidx.compose.ui.text.TextStyle =
        style.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)

    /**
     * HorizontalPager(state, modifier, contentPadding, pageSize, pageSpacing, verticalAlignment, flingBehavior,
     * userScrollEnabled, key, snapPosition, pageNestedScrollConnection, pageContent, composer, changed...): the
     * page content is called with the pager scope, the page, the composer and 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun g(state: Any?, modifier: Any?, contentPadding: Any?, pageSize: Any?, pageSpacing: Float, verticalAlignment: Any?,
          flingBehavior: Any?, userScrollEnabled: Boolean, key: Any?, snapPosition: Any?, nestedScrollConnection: Any?,
          content: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.pager.HorizontalPager(
                state as androidx.compose.foundation.pager.PagerState,
                (modifier as? androidx.compose.ui.Modifier) ?: androidx.compose.ui.Modifier,
                contentPadding as androidx.compose.foundation.layout.PaddingValues,
                pageSize as androidx.compose.foundation.pager.PageSize,
                pageSpacing = androidx.compose.ui.unit.Dp(pageSpacing),
                verticalAlignment = verticalAlignment as androidx.compose.ui.Alignment.Vertical,
                userScrollEnabled = userScrollEnabled,
                snapPosition = snapPosition,
            ) { page ->
                // A composable lambda (several arities at once) is called as such; a cast to Function4 would take it for Function2.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, page, androidx.compose.runtime.currentComposer, 0)
                else (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, page, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** The filled delete icon, built once by the photo dialog's icon lambda and kept here (merged static). */
    @JvmField var a: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmStatic
    fun N(player: Player?, view: PlayerView?) {
        view?.setPlayer(null)
        player?.release()
    }

    @JvmStatic
    fun F(view: android.view.View): android.view.ViewParent? = view.parent

    @JvmStatic
    fun D(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext.Element? =
        if (element.key == key) element else null

    @JvmStatic
    fun M(ctx: kotlin.coroutines.CoroutineContext, context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        if (context === app.coroutines.EmptyCoroutineContext) ctx else context.fold(ctx) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === app.coroutines.EmptyCoroutineContext) element else {
                val interceptor = removed[kotlin.coroutines.ContinuationInterceptor]
                if (interceptor == null) app.coroutines.CombinedContext(element, removed) else {
                    val left = removed.minusKey(kotlin.coroutines.ContinuationInterceptor)
                    if (left === app.coroutines.EmptyCoroutineContext) app.coroutines.CombinedContext(interceptor, element) else
                        app.coroutines.CombinedContext(interceptor, app.coroutines.CombinedContext(element, left))
                }
            }
        }

    @JvmStatic
    fun L(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext =
        if (element.key == key) app.coroutines.EmptyCoroutineContext else element

    /**
     * The measurement-unit picker (visible, the current unit, dismiss, select, confirm, then the composer and changed
     * flags): while visible, each unit (the current one marked), a tap hands it to onSelect; then Save (onConfirm) and
     * Close (onDismiss).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
        visible: Boolean, unit: com.landevo.app.model.recipe.MeasurementUnit?, onDismiss: Function0<*>?,
        onSelect: Function1<*, *>?, onConfirm: Function0<*>?, composer: Any?, changed: Int,
    ) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            if (visible) {
                androidx.compose.foundation.layout.Column {
                    for (option in com.landevo.app.model.recipe.MeasurementUnit.values()) {
                        androidx.compose.material3.Text(
                            if (option == unit) "\u2713 " + option.value else option.value,
                            androidx.compose.ui.Modifier.clickable { (onSelect as ((Any?) -> Any?)?)?.invoke(option) },
                        )
                    }
                    androidx.compose.material3.Text(
                        androidx.compose.ui.res.stringResource(com.landevo.app.R.string.save),
                        androidx.compose.ui.Modifier.clickable { onConfirm?.invoke() },
                    )
                    androidx.compose.material3.Text(
                        androidx.compose.ui.res.stringResource(com.landevo.app.R.string.close),
                        androidx.compose.ui.Modifier.clickable { onDismiss?.invoke() },
                    )
                }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
