package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landevo.app.compose.components.VerticalListData

/**
 * A card of a vertical list: the title, the subtitle and the rating (when there is one), and the
 * save button when data asks for it. Tapping the card calls onClick (when given).
 */
@Composable
fun VerticalListItem(data: VerticalListData, modifier: Modifier = Modifier, onActionClick: () -> Unit, onClick: (() -> Unit)?) {
    Column(if (onClick != null) modifier.clickable { onClick() } else modifier) {
        Text(data.title)
        if (data.subtitle.isNotEmpty()) Text(data.subtitle)
        data.rating?.let { Text("★ %.1f".format(it)) }
        if (data.showSaveButton) TextButton(onClick = onActionClick) { Text(if (data.isSaved) "Saved" else "Save") }
    }
}
