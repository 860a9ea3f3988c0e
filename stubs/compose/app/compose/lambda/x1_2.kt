// Stand-in for Jetpack Compose material3's TextFieldDefaults under its made-up name x1_2 (a plain renderer):
// c is TextFieldDefaults.colors in compiled form; no colour is drawn, so the colours are taken and not kept.
package app.compose.lambda

import androidx.compose.material3.TextFieldColors

object x1_2 {
    /** TextFieldDefaults.colors(text, container, cursor, indicator and label colours ...) */
    @JvmStatic
    fun c(
        focusedTextColor: Any?, unfocusedTextColor: Any?, focusedContainerColor: Any?, unfocusedContainerColor: Any?,
        disabledContainerColor: Any?, cursorColor: Any?, focusedIndicatorColor: Any?, unfocusedIndicatorColor: Any?,
        disabledIndicatorColor: Any?, focusedLabelColor: Any?, unfocusedLabelColor: Any?, focusedPlaceholderColor: Any?,
        unfocusedPlaceholderColor: Any?, disabledTextColor: Any?, composer: Any?, defaults: Int,
    ): TextFieldColors = TextFieldColors()
}
