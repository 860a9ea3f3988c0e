/*
 * Renders the overflow menu for one grill in a list, together with the dialogs for removing that
 * grill. An icon button toggles a dropdown with four entries: Controls, Grill Care, Settings and
 * Forget Grill. Controls and Grill Care call back into the caller. Settings and Forget Grill act
 * through GrillCache, keyed by thingName. Three remembered flags drive what shows: one for the
 * dropdown and two that choose between the confirmation dialog and the retry dialog. Every entry
 * closes the dropdown after its action runs.
 */
package com.landevo.app.grill.list.components

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.components.GarrerixDialog
import app.modifiers.bottomBorder
import com.landevo.app.compose.spFamily
import com.landevo.app.grill.control.settings.GrillSettingsActivity
import com.landevo.app.grill.model.GrillCache
import timber.log.Timber

/**
 * Shared label style for every menu entry. The colour defaults to text500, and only the Forget
 * Grill entry passes red.
 */
@Composable
private fun GrillListItemText(text: String, color: Color = GarrerixColors.text500) {
    Text(
        text,
        color = color,
        fontSize = 17.sp,
        fontWeight = FontWeight(600),
        fontFamily = spFamily,
        lineHeight = 22.sp,
    )
}

/**
 * thingName is the key for both GrillCache calls. The two callbacks run before the menu collapses,
 * so the caller owns what Controls and Grill Care actually open.
 */
@Composable
fun GrillListItemMenu(thingName: String, openControls: () -> Unit, openZendaTra: () -> Unit) {
    val context = LocalContext.current
    // Set only by the icon button's toggle. It is cleared by dismissing the menu or by clicking
    // any entry.
    var expanded by remember { mutableStateOf(false) }
    // Shows the remove confirmation. It is set only by the Forget Grill entry.
    var forgetGrillDialog by remember { mutableStateOf(false) }
    // Shows the retry dialog. It is set only from a failure callback of deleteWifireGrill.
    var forgetGrillFailDialog by remember { mutableStateOf(false) }

    Box {
        // A second tap on the icon while the menu is open closes it, since the click flips the
        // flag rather than setting it.
        IconButton(onClick = { expanded = !expanded }) {
            Image(
                painterResource(id = R.drawable.ic_more),
                contentDescription = ""
            )
        }

        // Tonal and shadow elevation are zeroed here. The visible shadow comes from the Column's
        // 5dp shadow, drawn inside the 10dp padding of the inner Box.
        DropdownMenu(
            shape = RoundedCornerShape(16.dp),
            expanded = expanded,
            onDismissRequest = { expanded = false },
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            Box(modifier = Modifier
                .width(270.dp)
                .padding(10.dp)) {
                Column(
                    modifier = Modifier
                        .shadow(5.dp, RoundedCornerShape(16.dp)),
                ) {
                    // Only this top entry rounds its top corners and only the last entry rounds
                    // its bottom ones, to match the 16dp menu shape. The entries between stay
                    // square. Their bottom borders act as dividers, so the column reads as one
                    // card.
                    DropdownMenuItem(
                        onClick = {
                            openControls()
                            expanded = false
                        },
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                            .bottomBorder(1.dp, GarrerixColors.text500.copy(alpha = 0.2f))
                            .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                            .fillMaxWidth(),
                        text = { GrillListItemText(text = "Controls") },
                    )
                    DropdownMenuItem(
                        onClick = {
                            openZendaTra()
                            expanded = false
                        },
                        modifier = Modifier
                            .background(Color.White)
                            .bottomBorder(1.dp, GarrerixColors.text500.copy(alpha = 0.2f))
                            .fillMaxWidth(),
                        text = { GrillListItemText(text = "Grill Care") },
                    )
                    // The Intent carries no extras. thingName is handed to GrillCache before the
                    // activity starts, and the menu closes afterwards.
                    DropdownMenuItem(
                        onClick = {
                            GrillCache.updateIllestGrill(thingName)
                            val intent = Intent(context, GrillSettingsActivity::class.java)
                            context.startActivity(intent)
                            expanded = false
                        },
                        modifier = Modifier
                            .background(Color.White)
                            .fillMaxWidth(),
                        text = { GrillListItemText(text = "Settings") },
                    )

                    // Draws an 8dp tinted band between the normal entries and the destructive
                    // Forget Grill entry. Box stacks both children in the same spot.
                    Box {
                        Box(
                            modifier = Modifier
                                .height(8.dp)
                                .background(GarrerixColors.text500.copy(alpha = 0.05f))
                                .fillMaxWidth()
                        )
                        Box(
                            modifier = Modifier
                                .height(8.dp)
                                .background(Color.White)
                                .background(GarrerixColors.text500.copy(alpha = 0.05f))
                                .fillMaxWidth()
                        )
                    }

                    // This does not delete anything. It only raises the confirmation flag and
                    // closes the dropdown, so the removal waits for the dialog's confirm button.
                    DropdownMenuItem(
                        onClick = {
                            forgetGrillDialog = true
                            expanded = false
                        },
                        trailingIcon = {
                            Image(
                                painterResource(id = R.drawable.ic_trash),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(Color.Red)
                            )
                        },
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                            .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                            .fillMaxWidth(),
                        text = { GrillListItemText(text = "Forget Grill", color = Color.Red) },
                    )
                }
            }
        }
    }

    // Only one dialog can show, and the confirmation wins because it is checked first. The flag is
    // cleared before deleteWifireGrill runs, so the dialog closes whatever the result; both
    // outcomes are logged, and a failure also opens the failure dialog.
    if (forgetGrillDialog) {
        GarrerixDialog(
            title = stringResource(R.string.remove_grill),
            description = stringResource(R.string.are_you_sure_you_want_to_remove_grill),
            buttonOneText = stringResource(R.string.dialog_confirm),
            buttonTwoText = stringResource(R.string.cancel),
            onClick1 = {
                forgetGrillDialog = false
                GrillCache.deleteWifireGrill(
                    thingName,
                    { Timber.i("Successfully forgot grill $thingName") },
                    {
                        Timber.i("Failed to forget grill")
                        // forgetGrillDialog was already cleared at the start of the confirm click.
                        // Setting this flag therefore reaches the else-if branch, and the retry
                        // dialog appears in place of the confirmation.
                        forgetGrillFailDialog = true
                    })
            },
            onClick2 = { forgetGrillDialog = false },
            onDismissRequest = { forgetGrillDialog = false }
        )
    } else if (forgetGrillFailDialog) {
        // Retry dialog. Confirming clears the flag and calls deleteWifireGrill again, doing
        // nothing on success. Each new failure sets the flag again, so the dialog reappears until
        // a removal succeeds or the user cancels or dismisses it.
        GarrerixDialog(
            title = stringResource(R.string.remove_grill),
            description = stringResource(R.string.are_you_sure_you_want_to_remove_grill),
            buttonOneText = stringResource(R.string.dialog_confirm),
            buttonTwoText = stringResource(R.string.cancel),
            onClick1 = {
                forgetGrillFailDialog = false
                GrillCache.deleteWifireGrill(
                    thingName,
                    {},
                    { forgetGrillFailDialog = true }
                )
            },
            onClick2 = { forgetGrillFailDialog = false },
            onDismissRequest = { forgetGrillFailDialog = false }
        )
    }
}
