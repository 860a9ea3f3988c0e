package com.landevo.app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Paragraph2
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme

/**
 * Dialog
 *
 * A modal dialog component that presents important information or prompts the user to take an action.
 * When the dialog is layered over another UI component, it blocks interaction with that component
 * until the user makes a decision or dismisses the dialog.
 *
 * When to use:
 * - When important information requires immediate attention from the user
 * - When confirming actions that could have significant consequences
 * - When gathering input that's essential to the current task flow
 *
 * When not to use:
 * - When the user's attention does not need to be directed to a particular set of information
 *   that would be critical if missed (use Banner instead)
 * - When there are multiple dialogs required for a task flow
 * - When the dialog is not dismissible or requires multi-step interaction
 * - For peripheral updates or messages that could be shown in non-blocking elements
 *
 * Content guidelines:
 * - Keep text concise and clear, using Header for title and Paragraph2 for description
 * - One or two actions recommended, buttons should be action-oriented and descriptive
 * - Primary action is more prominent, secondary action is more subtle
 * - The prominent button can be on top or below the secondary button:
 *   - If the primary action is first in the flow, place the button on top
 *   - For other flows, place the button on the bottom
 * - Text alignment is center by default for optimal readability
 *
 * Best practices:
 * - Blocks interaction with background content until dismissed
 * - Buttons should use title case and active verb phrases
 * - Primary button typically uses the more likely action
 * - Provide simple, descriptive labels for text buttons
 *
 * @param title The main title text of the dialog
 * @param description Supporting text that provides additional context (defaults to empty string)
 * @param descriptionContent Custom composable content displayed below the description text
 * @param buttonOneText Text for the primary action button
 * @param buttonTwoText Text for the optional secondary action button, shown only when not empty
 * @param titleAlign Text alignment for the title
 * @param descriptionAlign Text alignment for the description
 * @param onClick1 Callback for the primary button
 * @param onClick2 Callback for the secondary button; the secondary button is hidden when null
 * @param onDismissRequest Callback when the dialog is dismissed
 * @param swapButtonPositions Whether to place the primary button below the secondary button
 */
@Composable
fun GarrerixDialog(
    title: String,
    description: String = "",
    descriptionContent: @Composable () -> Unit = {},
    buttonOneText: String,
    buttonTwoText: String? = "",
    titleAlign: TextAlign = TextAlign.Center,
    descriptionAlign: TextAlign = TextAlign.Center,
    onClick1: () -> Unit,
    onClick2: (() -> Unit)? = {},
    onDismissRequest: () -> Unit,
    swapButtonPositions: Boolean = true,
) {
    // Turning off the platform default width lets the card span the window minus its own 24dp
    // padding, rather than being held to the platform's narrower dialog width.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
    ) {
        // The padding comes before the background, so the 16dp-radius warmSmoke fill is painted
        // inside the 24dp margin. It matches the Card's own 16dp shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(
                    color = GarrerixColors.warmSmoke,
                    shape = RoundedCornerShape((2 * 8).dp)
                ),
            shape = RoundedCornerShape((2 * 8).dp)
        ) {
            // The 40dp (5 × 8) inner padding keeps the content clear of the rounded corners.
            Column(
                modifier = Modifier.padding(5 * 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.padding(bottom = 5 * 8.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is capped at two lines, so longer titles are cut off.
                    Header(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        align = titleAlign,
                        type = HeaderType.H3,
                        numLines = 2
                    )
                    // When the description is empty, no paragraph is emitted. The 20dp spacedBy
                    // gap is then added only between the header and any descriptionContent.
                    if (description != "") {
                        Paragraph2(
                            text = description,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black.copy(alpha = 0.6f),
                            align = descriptionAlign
                        )
                    }
                    // This is always invoked. The default empty lambda emits nothing and adds no
                    // extra spacing.
                    descriptionContent()
                }
                // The primary button is drawn exactly once: here above the secondary when
                // swapButtonPositions is false, or in the later block below it when true. Because
                // the default is true, the primary button sits at the bottom unless the caller
                // says otherwise.
                if (!swapButtonPositions) {
                    Button1(
                        text = buttonOneText,
                        onClick = onClick1,
                    )
                }
                // The secondary button needs both a non-empty label and a non-null callback. With
                // the defaults (empty label, empty lambda) it stays hidden, so callers must pass
                // buttonTwoText to show it.
                if (!buttonTwoText.isNullOrEmpty() && onClick2 != null) {
                    // The 15dp top gap goes only on whichever button comes second. The secondary
                    // button gets it only when the primary one is drawn above it.
                    OutlinedButton(
                        onClick = onClick2,
                        modifier = Modifier.padding(top = if (!swapButtonPositions) 15.dp else 0.dp)
                            .border(
                                width = 1.dp,
                                color = GarrerixColors.text500.copy(alpha = 0.15f),
                                shape = RoundedCornerShape(80.dp),
                            ),
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = Color.Transparent,
                            contentColor = GarrerixColors.text500,
                        ),
                        content = {
                            Header(
                                text = buttonTwoText,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 5 * 8.dp, vertical = 8.dp + 2 * 1.dp),
                                color = GarrerixColors.text500,
                                align = TextAlign.Center,
                                type = HeaderType.H5,
                            )
                        }
                    )
                }
                // This button gets 15dp of top padding even when the secondary button is hidden.
                // That gap then adds to the 40dp bottom padding of the text column above.
                if (swapButtonPositions) {
                    Button1(
                        modifier = Modifier.padding(top = 15.dp),
                        text = buttonOneText,
                        onClick = onClick1,
                    )
                }
            }
        }
    }
}

@Composable
private fun Button1(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // This is a filled button with a text500 background and white label. Its inner text padding is
    // 40dp horizontally and 10dp (8 + 2 × 1) vertically, the same as the outlined secondary
    // button.
    Button(
        modifier = modifier,
        content = {
            Header(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5 * 8.dp, vertical = 8.dp + 2 * 1.dp),
                color = GarrerixColors.garrerixWhite,
                align = TextAlign.Center,
                type = HeaderType.H5,
            )
        },
        onClick = onClick,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = GarrerixColors.text500,
            contentColor = GarrerixColors.garrerixWhite,
        )
    )
}

@Preview
@Composable
private fun MinimalDialogPreview() {
    GarrerixTheme {
        // This uses the default swapButtonPositions, so "Stop cook" renders below "Keep cooking".
        // The "\n" splits the title across the two lines the header allows.
        GarrerixDialog(
            title = "Are you sure you want \nto stop your cook?",
            description = "Your cook will no longer be active.",
            buttonOneText = "Stop cook",
            buttonTwoText = "Keep cooking",
            onClick1 = {},
            onClick2 = {},
            onDismissRequest = {},
        )
    }
}
