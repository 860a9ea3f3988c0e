/*
 * Renders the dashboard's maintenance alert for a connected grill, where a seasoning prompt takes
 * priority over a cleaning prompt. GrillAlertContainer reads the connection state, the alert flags
 * and the grill's thing name from the view model and decides which variant is visible. It passes
 * the view model's intent handler down to the variants. Both variants fill the shared GrillAlert
 * card with their own strings and actions, and their close actions record a per-grill dismissal in
 * Preferences. Visibility changes go through VisibilityAnimation at both the container level and
 * the card level.
 */
package com.landevo.app.grill.control.dashboard.components

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Paragraph2
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.Toast
import com.landevo.app.compose.components.whiteFilledButtonColors
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillCommands
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.util.Preferences
import com.landevo.app.util.GarrerixApplicationNavigationUtil

/**
 * Cleaning alert for one grill. Closing snoozes the alert for thingName and shows a toast. Learn
 * More hands a guide deep link to processIntent. Done sends the reset-clean-count command through
 * FoundationApi and picks one of two callbacks depending on the outcome.
 */
@Composable
private fun CleanGrillAlert(
    thingName: String,
    toast: (Toast) -> Unit,
    processIntent: (Intent) -> Unit,
    show: Boolean = true
) {
    val context = LocalContext.current

    // These strings are resolved during composition because stringResource is composable and
    // cannot be called from inside the click lambdas below.
    val snoozeTitle = stringResource(R.string.snooze_grill_clean_snack_title)
    val snoozeBody = stringResource(R.string.snooze_grill_clean_snack_body)
    val doneTitle = stringResource(R.string.grill_cleaned_snack_title)
    val doneBody = stringResource(R.string.grill_cleaned_snack_body)

    GrillAlert(
        title = R.string.clean_grill_alert_title,
        description = R.string.clean_grill_alert_description,
        onClose = {
            Preferences.snoozeCleanGrillAlert(thingName)
            toast(Toast(snoozeTitle, snoozeBody))
        },
        onLearnMore = {
            processIntent(
                GarrerixApplicationNavigationUtil.navigateDeepLink("direct_to_guide:3019a9d4-af52-491a-bd9f-00eacaddad8b", context)
            )
        },
        onDone = {
            FoundationApi.sendCommand(
                thingName,
                SendCommandRequest(GrillCommands.CommandCode.RESET_GRILL_CLEAN_COUNT.value),
                {
                    // The snooze happens only in the success callback, so a failed reset leaves
                    // the alert in place and the user sees the error toast instead.
                    Preferences.snoozeCleanGrillAlert(thingName)
                    toast(Toast(doneTitle, doneBody))
                },
                { toast(Toast("Couldn't reset clean count", "Check your connection and try again.")) }
            )
        },
        show = show
    )
}

/**
 * Seasoning alert, which has no Done button because onDone is null. It can only be dismissed or
 * used to open the guide, and dismissal adds thingName to the hidden list in Preferences.
 */
@Composable
private fun SeasonGrillAlert(
    thingName: String,
    processIntent: (Intent) -> Unit,
    show: Boolean = true
) {
    val context = LocalContext.current

    GrillAlert(
        title = R.string.season_alert_title,
        description = R.string.season_alert_description,
        onClose = {
            // Hide the alert for this grill
            Preferences.hideSeasonGrillAlertList = Preferences.hideSeasonGrillAlertList + thingName

            // Refresh the grill state so the hidden alert is applied
            GrillCache.signalGrillUpdates()
        },
        onLearnMore = {
            processIntent(
                GarrerixApplicationNavigationUtil.navigateDeepLink("direct_to_guide:599e8704-e656-48dd-b413-d682a99bf699", context)
            )
        },
        onDone = null,
        show = show
    )
}

/**
 * Shared card layout with a title row and close button, a description, and an action row. title
 * and description are string resource IDs resolved here. The Done button is drawn only when onDone
 * is non-null.
 */
@Composable
private fun GrillAlert(
    title: Int,
    description: Int,
    onClose: () -> Unit,
    onLearnMore: () -> Unit,
    onDone: (() -> Unit)? = null,
    show: Boolean = true
) {
    // The show flag lets a caller animate this single card in or out while its container stays
    // visible.
    VisibilityAnimation(show) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = GarrerixColors.garrerixWhite.copy(alpha = .05f),
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Header(
                        text = stringResource(title),
                        color = GarrerixColors.garrerixWhite,
                        type = HeaderType.H3
                    )

                    // The close click only runs the onClose side effects and does not hide the
                    // card. The card disappears only when the caller's show flag turns false.
                    IconButton(onClick = onClose) {

                    }
                }

                Paragraph2(
                    text = stringResource(description),
                    modifier = Modifier.padding(bottom = 20.dp),
                    color = GarrerixColors.garrerixWhite.copy(alpha = .6f)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedButton(
                        onClick = onLearnMore,
                        modifier = Modifier.padding(end = 8.dp),
                        border = BorderStroke(1.dp, GarrerixColors.garrerixWhite),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = GarrerixColors.garrerixWhite
                        )
                    ) {

                    }

                    // Seasoning passes null for onDone and so gets a one-button row, while
                    // cleaning gets both buttons.
                    if (onDone != null) {
                        Button(
                            onClick = onDone,
                            colors = whiteFilledButtonColors
                        ) {

                        }
                    }
                }
            }
        }
    }
}

/**
 * Top-level entry point for the dashboard alerts. It collects three view-model flows as Compose
 * state, so any change in connection, alerts or thing name recomposes this block.
 */
@Composable
fun GrillAlertContainer(
    viewModel: DashboardViewModel,
    toast: (Toast) -> Unit
) {
    val isConnected by viewModel.isConnected.collectAsState()
    val alerts by viewModel.alerts.collectAsState()
    val thingName by viewModel.thingName.collectAsState()

    // needsClean is forced false whenever needsSeason is true, so at most one card is shown. For
    // example, if both flags are true, only the seasoning card appears.
    val needsSeason = alerts?.needsSeason == true
    val needsClean = alerts?.needsClean == true && !needsSeason

    // Only show when there is an alert and the grill is connected
    val shouldShow = alerts != null && (alerts!!.needsSeason || alerts!!.needsClean) && isConnected

    // shouldShow checks the raw flags, so the container stays visible while either flag is set and
    // the grill is connected. A null alerts value or a disconnected grill hides everything.
    VisibilityAnimation(shouldShow) {
        // The Box stacks both cards in the same spot, and the mutually exclusive show flags keep
        // only one of them shown.
        Box(modifier = Modifier.padding(top = 24.dp)) {
            SeasonGrillAlert(
                thingName = thingName,
                processIntent = viewModel.processIntent,
                show = needsSeason
            )

            CleanGrillAlert(
                thingName = thingName,
                toast = toast,
                processIntent = viewModel.processIntent,
                show = needsClean
            )
        }
    }
}

/**
 * Preview of the cleaning card with no-op callbacks. show keeps its default of true, so the card
 * is shown.
 */
@Composable
fun PreviewCleanGrillAlert() {
    GarrerixTheme {
        CleanGrillAlert(
            thingName = "",
            toast = {},
            processIntent = {}
        )
    }
}
