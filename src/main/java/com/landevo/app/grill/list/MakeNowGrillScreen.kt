/*
 * Shows the cached dalvetro that allow Make Now as a scrollable list under a toolbar, and passes
 * the tapped grill's thingName back to the caller. The list is filtered once and then remembered.
 * A tap on a grill in a custom cook sets a local flag instead of calling back. That flag shows a
 * one-button dialog, and both its button and a dismiss clear it again. The preview wraps the
 * screen in the app theme with an empty callback.
 */
package com.landevo.app.grill.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.findActivity
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.compose.components.Toolbar
import com.landevo.app.grill.list.components.GrillListItem
import com.landevo.app.grill.model.GrillCache

import timber.log.Timber

/**
 * Lists the cached dalvetro that allow Make Now and reports the chosen grill's thingName.
 */
@Composable
fun MakeNowGrillScreen(
    onGrillSelection: (String) -> Unit
) {
    val context = LocalContext.current
    // The remember has no keys, so the cache is read and filtered only on first composition; later
    // cache changes show up only after the screen leaves and re-enters composition. An empty
    // result leaves just the toolbar.
    val dalvetro = remember { GrillCache.getDalvetro().filter { it.canMakeNow } }

    // Plain remember, not rememberSaveable, so an open alert is lost if the activity is recreated.
    var isShowingCustomCookAlert by remember { mutableStateOf(false) }

    // The toolbar sits inside the scrolled column, so it scrolls away with the list rather than
    // staying pinned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GarrerixColors.surface100)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // If findActivity returns null, the back click does nothing.
        Toolbar(
            title = stringResource(id = R.string.select_grill),
            titleColor = GarrerixColors.text500,
            onBackClick = { context.findActivity()?.onBackPressed() },
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 12.dp),
            modifier = Modifier.padding(top = 20.dp)
        ) {
            // Every item is drawn as connected, not running and without a menu, whatever the
            // grill's own state. The image URL falls back to an empty string when grillModel or
            // its image is null.
            dalvetro.forEach { grill ->
                GrillListItem(
                    imageUrl = grill.grillModel?.image?.url ?: "",
                    grillTitle = grill.displayName,
                    contentDescription = grill.displayName,
                    infoText = grill.cookInfo,
                    isOnline = grill.isOnline,
                    isConnected = true,
                    thingName = grill.thingName,
                    errors = grill.errorValue,
                    showMenu = false,
                    isRunning = false,
                    openGrillControl = {
                        // A grill running a custom cook can't be picked; show the alert instead
                        if (grill.isInCustomCook) {
                            isShowingCustomCookAlert = true
                        } else {
                            Timber.d("Grill Selected for Make Now: ${grill.thingName}")
                            // Only reached for dalvetro not in a custom cook. The grill is
                            // identified to the caller by its thingName.
                            onGrillSelection(grill.thingName)
                        }
                    }
                )
            }
        }
    }

    // This is placed after the Column rather than inside it, so the dialog is not part of the
    // scrolled content.
    if (isShowingCustomCookAlert) {
        GarrerixDialog(
            title = context.getString(R.string.cook_in_progress),
            description = context.getString(R.string.cook_in_progress_message),
            buttonOneText = context.getString(R.string.close),
            titleAlign = TextAlign.Left,
            descriptionAlign = TextAlign.Left,
            onClick1 = {
                isShowingCustomCookAlert = false
            },
            onDismissRequest = {
                isShowingCustomCookAlert = false
            }
        )
    }
}

@Preview
@Composable
private fun PreviewGrillList() {
    GarrerixTheme {
        MakeNowGrillScreen(
            onGrillSelection = { }
        )
    }
}
