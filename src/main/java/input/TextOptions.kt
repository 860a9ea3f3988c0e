package input

import androidx.compose.ui.text.TextStyle

/** A list item's text options: the style its title is drawn in (null: the default text style). */
class TextOptions(@JvmField val style: TextStyle? = null)
