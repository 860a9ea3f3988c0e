// Stand-in for Jetpack Compose UI platform (a plain renderer): more composition locals and their values.
@file:JvmName("CompositionLocalsKt")
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.TagElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface SoftwareKeyboardController { fun hide(); fun show() }
interface FocusManagerStandIn
interface UriHandler { fun openUri(uri: String) }
interface ClipboardManager { fun setText(text: androidx.compose.ui.text.AnnotatedString) }
interface WindowInfo { val isWindowFocused: Boolean }

/**
 * When not provided, density and layout direction fall back to 1 and left-to-right, where Compose
 * throws.
 */
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f, 1f) }
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }
/**
 * This default ignores hide and show, where Compose's default is null.
 */
val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> = staticCompositionLocalOf {
    object : T0.I0_2 { override fun hide() {}; override fun show() {} }
}
val LocalFocusManager: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = staticCompositionLocalOf {
    object : androidx.compose.ui.focus.FocusManager { override fun clearFocus(force: Boolean) {}; override fun moveFocus(focusDirection: Any?): Boolean = false }
}
val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf { object : UriHandler { override fun openUri(uri: String) {} } }
val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> = staticCompositionLocalOf { object : ClipboardManager { override fun setText(text: androidx.compose.ui.text.AnnotatedString) {} } }
val LocalWindowInfo: ProvidableCompositionLocal<WindowInfo> = staticCompositionLocalOf { object : WindowInfo { override val isWindowFocused = true } }

fun Modifier.testTag(tag: String): Modifier = this.then(TagElement(tag))

interface ViewCompositionStrategy {
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy
    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy
}
