package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Error messages, one line of text each, in the given colour. */
@Composable
fun ErrorMessages(messages: List<String>, color: Color) {
    Column {
        messages.forEach { message ->
            Text(text = message, color = color, fontSize = 14.sp)
        }
    }
}
