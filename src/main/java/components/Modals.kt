package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.markdown.AppColors
import app.markdown.AppTextStyle
import theme.StyledText

/** An alert with a title, a message and one confirm button; closing it runs onDismiss. */
@Composable
fun AlertModal(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/** A bottom sheet with a title over its content, shown while visible; closing it runs onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetModal(visible: Boolean, onDismiss: () -> Unit, title: String, content: @Composable () -> Unit) {
    if (!visible) return
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.background) {
        ModalHeader(title = title, onClose = onDismiss)
        content()
    }
}

/** A dialog in the middle of the screen with a title over its content, shown while visible. */
@Composable
fun CenterModal(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    dismissOnClickOutside: Boolean = true,
    content: @Composable () -> Unit,
) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)) {
        Column(modifier = Modifier.background(AppColors.background).padding(16.dp)) {
            StyledText(text = title, style = AppTextStyle.H4)
            content()
        }
    }
}

/** A modal's title row with a close button; bottomPadding is the space under it. */
@Composable
fun ModalHeader(title: String, onClose: () -> Unit, bottomPadding: Dp = 0.dp) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, bottom = bottomPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(text = title, style = AppTextStyle.H4)
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}

/**
 * A dialog that slides down from the top of the screen, shown while visible: a handle (when showHandle) over the
 * content (given the dialog's hide), placed by contentAlignment; title is what the dialog is announced as.
 */
@Composable
fun SlideDownDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    showHandle: Boolean = false,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable (() -> Unit) -> Unit,
) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier.fillMaxWidth().background(AppColors.background).semantics { contentDescription = title },
            contentAlignment = contentAlignment,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (showHandle) Box(modifier = Modifier.padding(vertical = 8.dp).size(width = 40.dp, height = 4.dp).background(AppColors.outline))
                content(onDismiss)
            }
        }
    }
}

/** A rounded badge with a status text in the given style; an active badge is filled with the accent colour. */
@Composable
fun StatusBadge(active: Boolean, text: String, style: AppTextStyle) {
    Box(modifier = Modifier.background(if (active) AppColors.accent else AppColors.cardBackground).padding(horizontal = 12.dp, vertical = 4.dp)) {
        StyledText(text = text, style = style, color = AppColors.textPrimary)
    }
}
