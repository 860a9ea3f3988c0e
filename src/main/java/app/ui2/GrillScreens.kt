/*
 * Builds the grill cards, their overflow menu with its confirmation dialog, and the screen
 * prompting the user to add a grill. GrillCard draws a rounded, tappable surface with an optional
 * status caption and places GrillContent inside a BoxWithConstraints, which in turn hosts
 * GrillDialogs as the menu. The openControls and openZendaTra callbacks are passed unchanged from
 * the card down to the menu items. GrillDialogs keeps its menu and dialog visibility in remembered
 * state that is local to each menu. AddGrillScreen stands on its own and only reports the button
 * tap.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.AppButton
import app.components.ConfirmationDialog
import com.landevo.app.R
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import com.landevo.app.compose.modifiers.conditional
import app.markdown.AppColors
import app.markdown.AppTextStyle
import theme.ParagraphText
import theme.SmallText
import theme.StyledText

/**
 * Small status line at font size 17, in the foreground colour unless a colour is given.
 */
@Composable
internal fun Caption(text: String, color: Color = AppColors.foreground) {
    SmallText(text = text, color = color, fontSize = 17)
}

/**
 * Displays a grill card with its title, info text or errors, and an optional menu.
 */
@Composable
internal fun GrillCard(
    statusText: String?,
    contentDescription: String,
    grillTitle: String,
    infoText: String,
    selected: Boolean,
    highlighted: Boolean,
    thingName: String,
    errors: List<ErrorCode>,
    isOnline: Boolean,
    showMenu: Boolean = true,
    openZendaTra: () -> Unit = {},
    openControls: () -> Unit,
) {
    Box {
        // Taps on the card reach openControls only while the grill is online; the menu button
        // inside has its own click handler, so its items can still call openControls when the card
        // itself ignores taps.
        Surface(
            onClick = { if (isOnline) openControls() },
            modifier = Modifier
                .conditional(isOnline) { alpha(if (selected) 1f else 0.8f) }
                .conditional(!isOnline) { alpha(0.5f) }
                .height(108.dp),
            shape = RoundedCornerShape(24.dp),
        ) {
            // The content description is set once on the whole column, and the 20.dp horizontal
            // padding also shrinks the width that the inner BoxWithConstraints reports.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { this.contentDescription = contentDescription }
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // A null statusText leaves out the caption entirely; an online caption is drawn in
                // the accent colour.
                if (statusText != null) {
                    Caption(statusText, if (isOnline) AppColors.accent else AppColors.foreground)
                }
                // GrillContent is an extension on BoxWithConstraintsScope and reads maxWidth, so
                // it must be called inside this scope.
                BoxWithConstraints {
                    GrillContent(
                        showMenu = showMenu,
                        title = grillTitle,
                        errors = errors,
                        highlighted = highlighted,
                        infoText = infoText,
                        thingName = thingName,
                        openControls = openControls,
                        openZendaTra = openZendaTra,
                    )
                }
            }
        }
    }
}

/**
 * Menu button for a grill with its dropdown and confirmation dialogs.
 */
@Composable
internal fun GrillDialogs(
    thingName: String,
    openControls: () -> Unit,
    openZendaTra: () -> Unit
) {
    // The context is read during composition because the click lambdas below are not composable
    // and cannot read LocalContext themselves.
    val context = LocalContext.current
    // These flags are remembered per menu instance and go back to false when it leaves
    // composition.
    var menuExpanded by remember { mutableStateOf(false) }
    var showConfirmDialog by remember { mutableStateOf(false) }
    var showRepeatDialog by remember { mutableStateOf(false) }

    Box {
        IconButton(onClick = { menuExpanded = true }) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            shape = RoundedCornerShape(16.dp),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // Every item collapses the menu before it acts, so the dropdown is not left open
            // behind the screen it opens.
            DropdownMenuItem(
                text = { Text("Controls") },
                onClick = {
                    menuExpanded = false
                    openControls()
                },
            )
            DropdownMenuItem(
                text = { Text("Grill care") },
                onClick = {
                    menuExpanded = false
                    openZendaTra()
                },
            )
            DropdownMenuItem(
                text = { Text("Copy name") },
                onClick = {
                    context.getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText("thingName", thingName))
                    menuExpanded = false
                },
            )
            // This item performs no action of its own; it closes the menu and raises the flag that
            // shows the confirmation dialog below.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.grill_confirm_title)) },
                onClick = {
                    menuExpanded = false
                    showConfirmDialog = true
                },
            )
        }
    }

    // The dialogs sit outside the dropdown's Box, and because of the else-if at most one is
    // composed at a time, with the confirmation dialog taking precedence.
    if (showConfirmDialog) {
        // All three callbacks clear showConfirmDialog, so confirming, cancelling or dismissing
        // from outside all remove the dialog.
        ConfirmationDialog(
            title = stringResource(R.string.grill_confirm_title),
            message = stringResource(R.string.grill_confirm_message),
            confirmText = stringResource(R.string.grill_confirm_yes),
            dismissText = stringResource(R.string.cancel_label),
            onConfirm = { showConfirmDialog = false },
            onDismiss = { showConfirmDialog = false },
            onDismissRequest = { showConfirmDialog = false },
        )
    } else if (showRepeatDialog) {
        ConfirmationDialog(
            title = stringResource(R.string.grill_confirm_title),
            message = stringResource(R.string.grill_confirm_message),
            confirmText = stringResource(R.string.grill_confirm_yes),
            dismissText = stringResource(R.string.cancel_label),
            onConfirm = {
                showConfirmDialog = false
                showRepeatDialog = false
            },
            onDismiss = { showConfirmDialog = false },
            onDismissRequest = { showConfirmDialog = false },
        )
    }
}

/**
 * Full-screen prompt with an image, a title, a message and a button to add a grill.
 */
@Composable
internal fun AddGrillScreen(
    onAddGrillClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The column is centred in the full-size Box, while its children stack from the top with
        // horizontal centring.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The illustration is limited to 200.dp wide, with 120.dp of space above it and 40.dp
            // below.
            Image(
                painter = painterResource(R.drawable.grill_add_illustration),
                contentDescription = stringResource(R.string.grill_add_button),
                modifier = Modifier
                    .width(200.dp)
                    .padding(top = 120.dp)
                    .padding(bottom = 40.dp),
            )
            StyledText(
                text = stringResource(R.string.grill_add_title),
                style = AppTextStyle.H3,
                maxLines = 1,
            )
            // The positional arguments are the message, its modifier, its colour and its
            // alignment: centred text, 60% black, wrapped within 250.dp.
            ParagraphText(
                stringResource(R.string.grill_add_message),
                Modifier
                    .width(250.dp)
                    .padding(top = 20.dp),
                Color.Black.copy(alpha = 0.6f),
                TextAlign.Center,
            )
            // The 225.dp Box sets the button's width, and the button's own top padding separates
            // it from the message.
            Box(modifier = Modifier.width(225.dp)) {
                AppButton(
                    text = stringResource(R.string.grill_add_button),
                    modifier = Modifier.padding(top = 32.dp),
                    onClick = onAddGrillClick,
                    containerColor = AppColors.foreground,
                )
            }
        }
    }
}
