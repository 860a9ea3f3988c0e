package app.markdown

import androidx.compose.ui.graphics.Color

/**
 * The app's colours.
 */
object AppColors {
    /** The dark background of the auth and welcome screens, on which text is white. */
    val background = Color(0xFF1A1A1A)
    /** background as its packed value, for the compiled Java screens. */
    @JvmField val BACKGROUND: Long = background.a
    /** Titles and field text on that background. */
    val textPrimary = Color(0xFFFFFFFF)
    /** Explanations under a title. */
    val textSecondary = Color(0xFFB3B3B3)
    /** Captions and unmet requirements. */
    val textMuted = Color(0xFF8A8A8A)
    /** textMuted as its packed value, for the compiled Java panels. */
    @JvmField val Muted: Long = textMuted.a
    /** Placeholder text in an empty field (the review form's title and comment). */
    val placeholder = Color(0xFF8A8A8A)
    /** Error messages (the app's error colour). */
    val error = Color(0xFFD32F2F)
    /** Met requirements. */
    val success = Color(0xFF4CAF50)
    /** Buttons and links (the app's accent colour). */
    val accent = Color(0xFFEF6C00)
    /** The shutdown control and its buttons. */
    val shutdownRed = Color(0xFFD32F2F)
    /** Pellet level at or under 10 percent, and under 25 percent. */
    val pelletCritical = Color(0xFFD32F2F)
    val pelletLow = Color(0xFFFFB300)
    /** Bottom sheets. */
    val sheetBackground = Color(0xFF262626)
    /** A ticked checkbox (the accent orange), an unticked one's outline, and the tick. */
    val checkboxChecked = Color(0xFFFF5F04)
    val checkboxUnchecked = Color(0xFF8A8A8A)
    val checkmark = Color(0xFFFFFFFF)
    /** The nine colours of the dashboard's mesh gradient, row by row (top, middle, bottom). */
    val gradientColors = listOf(
        Color(0xFF1A1A1A), Color(0xFF2A1A12), Color(0xFF1A1A1A),
        Color(0xFF3A1E0E), Color(0xFF8A3A10), Color(0xFF3A1E0E),
        Color(0xFF1A1A1A), Color(0xFF2A1A12), Color(0xFF1A1A1A),
    )
    /** Text on the dark screens (as textPrimary). */
    val primaryText = Color(0xFFFFFFFF)
    /** The label of a filled (primary) button and of a secondary one. */
    val buttonLabel = Color(0xFFFFFFFF)
    val secondaryButtonLabel = Color(0xFFFF5F04)
    /** Secondary text on the dark screens (as textSecondary). */
    val secondaryText = Color(0xFFB3B3B3)
    /** Plain text and foreground on the dark screens. */
    val text = Color(0xFFFFFFFF)
    /** text as its packed value: the colour of text on the screens' surfaces, for the compiled Java screens. */
    @JvmField val onSurface: Long = text.a
    val foreground = Color(0xFFFFFFFF)
    val title = Color(0xFFFFFFFF)
    val white = Color(0xFFFFFFFF)
    val buttonText = Color(0xFFFFFFFF)
    /** The theme's secondary colour (light grey). */
    val secondary = Color(0xFFE5E5E5)
    /** Screen, card and hero backgrounds (the theme's dark greys). */
    val screenBackground = Color(0xFF1A1A1A)
    val cardBackground = Color(0xFF262626)
    /** cardBackground as its packed value, for the compiled Java screens. */
    @JvmField val CARD_BACKGROUND: Long = cardBackground.a
    /** The packed background of a placeholder box (a grill status row before its grill is known). */
    @JvmField val placeholderBackground: Long = Color(0xFF333333).a
    val heroBackground = Color(0xFF262626)
    /** The theme's orange: feedback button, carousel accent, page indicator. */
    val feedbackBackground = Color(0xFFFF5F04)
    val carouselAccent = Color(0xFFFF5F04)
    val indicator = Color(0xFFFF5F04)
    /** The theme's primary colour (its orange) on the light pairing screens: actions, icons, steps. */
    val primary = Color(0xFFFF5F04)
    /** primary as its packed value, for the compiled Java screens. */
    @JvmField val PRIMARY: Long = primary.a
    /** Borders, dividers and steps not yet reached on the light pairing screens. */
    val outline = Color(0xFFD9D9D9)
    /** Hint text under fields. */
    val hint = Color(0xFF8A8A8A)
    /** Dividers between rows, and the borders of the cards drawn on the dark screens. */
    val divider = Color(0xFF333333)
    /** divider as its packed value, for the compiled Java screens. */
    @JvmField val DIVIDER: Long = divider.a
    /** A progress indicator's track, as its packed value. */
    @JvmField val indicatorColor: Long = divider.a
    /** The background of a control that is switched off. */
    val inactiveBackground = Color(0xFF333333)
    /** Surfaces on the dark screens (the number picker, a title bar's border) and the pro tip's background. */
    val surface = Color(0xFF262626)
    val surfaceVariant = Color(0xFF1A1A1A)
    /** Titles and body texts on those surfaces. */
    val titleColor = Color(0xFFFFFFFF)
    val bodyColor = Color(0xFFB3B3B3)

    /** Icons on the dark screens, and the delete icon (as error). */
    val iconTint = Color(0xFFFFFFFF)
    @JvmField val ICON_TINT: Long = iconTint.a
    @JvmField val primaryIconColor: Long = iconTint.a
    @JvmField val secondaryIconColor: Long = secondaryText.a
    val deleteTint = Color(0xFFD32F2F)
    /** The background of the pull-to-refresh indicator. */
    val indicatorBackground = Color(0xFF262626)
    /** Highlighted (enabled) text and icons, such as an enabled fork card's. */
    val highlight = Color(0xFFFFFFFF)
    /** A ticked toggle, and the outline (and label) of an outlined button. */
    val toggleColor = Color(0xFFFF5F04)
    val outlinedContent = Color(0xFFFF5F04)
    /** The text of a disabled button: outlined or filled. */
    val outlinedDisabled = Color(0xFF8A8A8A)
    val filledDisabled = Color(0xFFB3B3B3)
    /** The backdrop of full-screen prompts (the dark background). */
    val fullscreenPromptColor = Color(0xFF1A1A1A)
    /** The mark of unread items (the theme's orange). */
    val unreadScreenColor = Color(0xFFFF5F04)
    /** The text colour (as text) as its Long, for the decompiled files. */
    @JvmField
    val textColor: Long = text.value
    /** The divider colour as its Long. */
    @JvmField
    val dividerColor: Long = divider.a
    /** The bottom bar's tab label colours, selected and not, as their Long (the tab icons' text500 and text300). */
    @JvmField
    val selectedTabLabel: Long = Color(0xFF1A1A1A).value
    @JvmField
    val tabLabel: Long = Color(0xFF727170).value
    /** A card's badge and the round action button on its image. */
    val badgeBackground = Color(0xFFFF5F04)
    val actionBackground = Color(0xFF1A1A1A)
    /** A filled button's container. */
    val buttonContainer = Color(0xFFFF5F04)
    /** buttonContainer and buttonText as their packed values, for the compiled Java screens. */
    @JvmField val BUTTON_CONTAINER: Long = buttonContainer.a
    @JvmField val BUTTON_TEXT: Long = buttonText.a
    /** An outlined button's border. */
    val buttonBorder = Color(0xFF333333)
    /** A labelled field's text and its border while focused. */
    val focused = Color(0xFFFFFFFF)
    /** A labelled field's placeholder and its border while unfocused. */
    val unfocused = Color(0xFF8A8A8A)
    /** A labelled field's label. */
    val label = Color(0xFFB3B3B3)
    /** The text cursor in fields. */
    val cursor = Color(0xFFFF5F04)
    /** The unplayed part of a video's seek bar. */
    val track = Color(0xFF4D4D4D)
    /**
     * The sort and filter sheets' design-system colours under their capitalised names: the sheet surface, the
     * selected dot, texts, borders, the accent and the page (named apart on the JVM from the lower-case ones).
     */
    @get:JvmName("getPrimarySurface") val Primary = surface
    @get:JvmName("getSecondaryMark") val Secondary = titleColor
    @get:JvmName("getTextPrimaryColor") val TextPrimary = textPrimary
    val Border = divider
    @get:JvmName("getAccentColor") val Accent = accent
    @get:JvmName("getBackgroundColor") val Background = background
}
