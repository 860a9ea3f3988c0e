package app.pairing2

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.AppDimens
import components.RemoteImage

/*
 * The small composables ComposeCards' screens are built from: a sliding panel, a value picker, an image with a
 * placeholder, an overlay that fades in, a text that crossfades, a loading indicator over a scrim, the back-bar
 * screen's list content, and the spacing scale (Dimpanion).
 */

/** A bottom panel with a title, open while visible; it closes through onDismiss. */
@Composable
fun SlidingPanel(visible: Boolean, onDismiss: () -> Unit, title: String, content: @Composable () -> Unit) =
    ComposeCards.BottomSheetPanel(visible, onDismiss, title) { _, _ -> content() }

/**
 * Picker of one of values: visibleItemsCount rows centred on the selected one (the selected row carries the
 * label after its value); tapping a row selects it.
 */
@Composable
fun ScrollPicker(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    onValueChange: (Int) -> Unit,
    values: List<CharSequence>,
    label: String? = null,
    textStyle: TextStyle = TextStyle.Default,
    visibleItemsCount: Int = 3,
) {
    val half = visibleItemsCount / 2
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        for (index in selectedIndex - half..selectedIndex + half) {
            val value = values.getOrNull(index)
            val text = when {
                value == null -> ""
                index == selectedIndex && label != null -> "$value $label"
                else -> value.toString()
            }
            Text(
                text,
                Modifier.clickable(enabled = value != null && index != selectedIndex) { onValueChange(index) },
                style = textStyle
            )
        }
    }
}

/** An image loaded from uri; a placeholder shows until it has loaded. */
@Composable
fun ImageWithPlaceholder(
    uri: Uri,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage.show(
    uri, contentDescription, modifier, null, null, contentScale, 0, true, false, 0, null, true, null,
    currentComposer, 0, 0, 0
)

/** A full-screen overlay that fades in while doShowOverlay, with a button (dismissButtonLabel) that dismisses it. */
@Composable
fun FadeOverlay(
    doShowOverlay: Boolean,
    onDismissOverlay: () -> Unit,
    dismissButtonLabel: String,
    overlayContent: @Composable () -> Unit,
) {
    AnimatedVisibility(visible = doShowOverlay, enter = fadeIn(), exit = fadeOut()) {
        Box(Modifier.fillMaxSize()) {
            overlayContent()
            TextButton(onClick = onDismissOverlay, modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)) {
                Text(dismissButtonLabel, color = Color.White)
            }
        }
    }
}

/** A text that crossfades to each new value when continuousChange is set; otherwise it is replaced at once. */
@Composable
fun CrossfadingText(
    value: String,
    continuousChange: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
) {
    if (continuousChange) {
        Crossfade(targetState = value, label = "crossfading text") { Text(it, modifier, style = textStyle) }
    } else {
        Text(value, modifier, style = textStyle)
    }
}

/** The loading indicator, over a half-opaque scrim when overlay is set. */
@Composable
fun LoadingIndicator(overlay: Boolean, modifier: Modifier = Modifier) {
    Box(if (overlay) modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)) else modifier) {
        LoadingIndicator()
    }
}

/**
 * The list of ScreenWithBackBar: a header row with the title (and the badge count, when there is one) and the
 * trailing action, then one row per item; while enabled, tapping a row passes its item to onClick. The selected
 * list draws its rows in the accent colour.
 */
class ScreenListContent(
    private val data: List<Any?>,
    private val enabled: Boolean,
    private val trailing: wd.a_2?,
    private val selected: Boolean,
    private val title: String,
    private val badgeCount: Int?,
    private val onClick: wd.c_2,
) : wd.c_2 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.item {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(if (badgeCount != null) "$title ($badgeCount)" else title, Modifier.weight(1f), color = AppColors.textPrimary)
                if (trailing != null) {
                    IconButton(onClick = { trailing.invoke() }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = AppColors.textPrimary)
                    }
                }
            }
        }
        list.items(data) { item ->
            Text(
                item.toString(),
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled) { onClick.invoke(item) }
                    .padding(horizontal = AppDimens.horizontalPadding),
                color = if (selected) AppColors.accent else AppColors.textPrimary
            )
        }
        return Unit
    }
}

/** Levels of the app's spacing scale, for Dimpanion.getValue. */
const val sizeLevel_3 = 3
const val sizeLevel_3a = 4
const val sizeLevel_4 = 5

/** The app's spacing scale: the spacing of a size level (sizeLevel_3 is 12, sizeLevel_3a 14, sizeLevel_4 16). */
object Dimpanion {
    private val scale = listOf(0.dp, 4.dp, 8.dp, 12.dp, 14.dp, 16.dp, 24.dp, 32.dp)

    fun getValue(size: Int): Dp = scale[size]
}
