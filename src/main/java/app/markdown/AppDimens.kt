package app.markdown

import androidx.compose.ui.unit.dp

/**
 * The app's spacing.
 */
object AppDimens {
    /** Space on the left and right of screen content. */
    val horizontalPadding = 24.dp
    /** horizontalPadding in dp, for the compiled Java screens. */
    @JvmField val HORIZONTAL_PADDING: Float = horizontalPadding.value

    /** The padding of screen content (as horizontalPadding). */
    val screenPadding = 24.dp

    /** Space above a link under a screen's content. */
    val topSpacing = 16.dp
    /** topSpacing in dp, for the compiled Java screens. */
    @JvmField val TOP_SPACING: Float = topSpacing.value

    /** Space above the content of a full screen. */
    val topPadding = 48.dp

    /** Small space, such as above a back bar. */
    val small = 8.dp

    /** Space on the sides of a full-screen card's content. */
    @JvmField
    val spacing = 24.dp
    /** The space between the items of a list or column. */
    val itemSpacing = 16.dp

    /** The padding inside a title bar. */
    val contentPadding = 16.dp
    /** contentPadding in dp, for the compiled Java screens. */
    @JvmField val CONTENT_PADDING: Float = contentPadding.value

    /** Space between stacked items. */
    val spacingMedium = 16.dp

    /** Space after a list's last section, so that the grill players over the list leave it readable. */
    val bottomSpacing = 120.dp

    /** Space before the first and after the last item of a horizontal list, in dp (as horizontalPadding). */
    @JvmField val edgeSpacer: Float = 24f
}
