@file:JvmName("SheetsKt")

package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.AppBottomSheet

/** A titled modal sheet, shown while [isVisible]; dismissing it runs [onDismiss]. */
@Composable
fun ModalSheet(isVisible: Boolean, onDismiss: () -> Unit, title: String, content: @Composable () -> Unit) {
    AppBottomSheet(visible = isVisible, onDismiss = onDismiss, title = title, content = content)
}

/** The filters sheet: a fully expanded titled sheet whose content sits [topPadding] dp under the title. */
@Composable
fun FilterSheet(isVisible: Boolean, onDismiss: () -> Unit, title: String, topPadding: Int, content: @Composable () -> Unit) {
    AppBottomSheet(visible = isVisible, onDismiss = onDismiss, title = title, fullHeight = true) {
        androidx.compose.foundation.layout.Column(Modifier.padding(top = topPadding.dp)) { content() }
    }
}

/** A text button: outlined (in [borderColor]) or filled (in [backgroundColor]), its label in [textColor]. */
@Composable
fun TextActionButton(
    text: String, modifier: Modifier = Modifier, onClick: () -> Unit, isOutlined: Boolean = false,
    borderColor: Color = Color.Unspecified, textColor: Color = Color.Unspecified, backgroundColor: Color = Color.Unspecified,
) {
    if (isOutlined) {
        OutlinedButton(onClick = onClick, modifier = modifier, border = BorderStroke(1.dp, borderColor)) { Text(text, color = textColor) }
    } else {
        Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)) {
            Text(text, color = textColor)
        }
    }
}
