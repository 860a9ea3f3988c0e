package app.compose.lambda

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The network screens' rows and headers in compiled form (arguments, then the composer and changed flags); colours
 * come as packed colour values, 0 keeping the theme's.
 */
object NetworkLayouts {
    /**
     * A header: content on backgroundColor inside a border of the given width and borderColor, with the padding
     * around it.
     */
    @JvmStatic
    fun networkHeader(
        content: lambdas.ComposableFunction, style: d1.TextStyleSpec?, color: Long, backgroundColor: Long, borderColor: Long,
        width: Float, padding: androidx.compose.foundation.layout.s0_2, composer: Any?, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            var modifier: Modifier = Modifier
            if (backgroundColor != 0L) modifier = modifier.background(Color(backgroundColor))
            if (width > 0f) modifier = modifier.border(width.dp, Color(borderColor))
            Box(modifier.padding(padding)) { content.invoke(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /**
     * A row: content inside the padding; a tap runs onClick while enabled.
     */
    @JvmStatic
    fun networkRow(
        modifier: ui.Alignment2?, onClick: functions.Action, enabled: Boolean, content: lambdas.ComposableFunction,
        style: d1.TextStyleSpec?, color: Long, shape: graphics.ContainerShape?, colors: WifiSender?, elevation: ElevationSpec?,
        border: androidx.compose.foundation.BorderStroke?, tonalElevation: Float, padding: androidx.compose.foundation.layout.s0_2,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Row((modifier as? Modifier ?: Modifier).clickable(enabled = enabled) { onClick.invoke() }.padding(padding)) {
                content.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /**
     * An item: content in a row; a tap runs onClick while enabled.
     */
    @JvmStatic
    fun networkItem(
        onClick: functions.Action, content: lambdas.ComposableFunction, modifier: ui.Alignment2?, enabled: Boolean,
        shape: graphics.ContainerShape?, colors: WifiSender?, elevation: ElevationSpec?, border: androidx.compose.foundation.BorderStroke?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Row((modifier as? Modifier ?: Modifier).clickable(enabled = enabled) { onClick.invoke() }) {
                content.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
