/*
 * Copies an externally supplied query into the text field, placing the cursor after the last
 * character.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun SearchTextSync(
    state1: MutableState<TextFieldValue>,
    text: String
) {
    LaunchedEffect(text) {
        // The check skips the update when the text already matches, so the user's own typing does
        // not get its cursor or selection reset.
        if (text != state1.value.text) {
            state1.value = TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        }
    }
}
