/*
 * Draws the decoration around a password text field: a full-width row holding a weighted box, with
 * the placeholder and the inner field stacked inside it, followed by a 30 dp icon. The icon click
 * flips passwordVisible, and that same state picks the icon drawable and its content description
 * on each recomposition. Colours come in as Long values, and font size and padding are read from
 * State objects during composition.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.landevo.app.R
import theme.AppText

/**
 * Decoration for a password text field: placeholder, the inner text field and a visibility toggle icon.
 */
class PasswordFieldDecorator(
    val passwordVisible: MutableState<Boolean>,
    val iconTint: Long,
    val placeholder: String?,
    val placeholderActive: Boolean,
    val placeholderColorActive: Long,
    val placeholderColor: Long,
    val placeholderFontSize: State<Float>,
    val padding: State<Dp>
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the box all the width the icon leaves. Inside the box the field is
            // drawn after the placeholder, so it sits on top of it.
            Box(modifier = Modifier.weight(1f)) {
                // The placeholder shows whenever one is given, even once the field holds text.
                // placeholderActive only switches its colour.
                if (placeholder != null) {
                    AppText.BodyText(
                        placeholder,
                        Modifier.padding(padding.value),
                        Color((if (placeholderActive) placeholderColorActive else placeholderColor).toULong()),
                        fontSize = placeholderFontSize.value.toInt()
                    )
                }
                innerTextField()
            }
            // Each click inverts the shared state, so two clicks restore the original visibility.
            Icon(
                painter = painterResource(if (passwordVisible.value) R.drawable.ic_password_visible else R.drawable.ic_password_hidden),
                contentDescription = if (passwordVisible.value) "Hide password" else "Show password",
                modifier = Modifier.size(30.dp).clickable { passwordVisible.value = !passwordVisible.value },
                tint = Color(iconTint.toULong())
            )
        }
    }
}
