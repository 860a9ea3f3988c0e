/*
 * Renders the dalvetro list screen: a toolbar with a plus button, then one GrillListItem per entry
 * in the landing view model, or NoDalvetro when the count is zero. The count flows from the view
 * model decide how many rows are drawn, and each row reads its own flows from
 * viewModel.grillListItemViewModels. The plus button either opens AllowNotificationsFragment
 * through the view model or starts SelectControllerActivity. Which one it opens depends on the
 * Android version, the notification permission and two default shared-preference flags.
 */
package com.landevo.app.grill.list

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.Toolbar
import com.landevo.app.grill.list.components.GrillListItem
import com.landevo.app.grill.list.components.NoDalvetro
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.landing.LandingViewModel
import com.landevo.app.notification.AllowNotificationsFragment

/**
 * openGrillControl receives the row's thingName and openZendaTra receives its deviceType value
 * converted to Int; neither is called by the screen itself, only by the row callbacks.
 */
@Composable
fun GrillListScreen(
    viewModel: LandingViewModel,
    openGrillControl: (String) -> Unit,
    openZendaTra: (Int) -> Unit,
) {
    // Drives the row loop, so grillListItemViewModels must hold at least this many entries or
    // indexing throws.
    val grillCount by viewModel.grillListItemCount.collectAsState()
    // Read only to decide whether the bottom spacer is added.
    val playerCount by viewModel.grillPlayerCount.collectAsState()
    // Captured during composition and used later inside the click lambda for the permission check,
    // preferences and startActivity.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GarrerixColors.surface100)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(title = stringResource(R.string.shop_category_dalvetro),
            GarrerixColors.text500,
            menu = {
                IconButton(onClick = {

                    // Check for notification permissions
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // Reached only on API 33 or later while POST_NOTIFICATIONS is denied; on
                        // older versions the tap goes straight to SelectControllerActivity.
                        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                            context
                        )
                        // Both flags default to false, and this screen only reads them, so while
                        // both stay false and the permission is denied, every tap opens the
                        // fragment again.
                        val skipPostNotificationsCheck = sharedPreferences.getBoolean(
                            "skip_notifications_grill_control", false
                        )
                        val notificationSettingsShown = sharedPreferences.getBoolean(
                            "notifications_settings_shown", false
                        )

                        // Show the Allow notifications screen instead of the
                        // SelectControllerActivity if it hasn't been shown yet and
                        // the user hasn't chosen to skip it.
                        if (!notificationSettingsShown && !skipPostNotificationsCheck) {
                            // The fragment is started with the tag "NOTIFICATION_SETTING" and the
                            // GRILL_CONTROL state.
                            viewModel.startFragment(
                                AllowNotificationsFragment.newInstance(
                                    AllowNotificationsFragment.Companion.NotificationState.GRILL_CONTROL
                                ), "NOTIFICATION_SETTING"
                            )
                            // Returning here keeps SelectControllerActivity from also being
                            // launched on the same tap.
                            return@IconButton
                        }
                    }
                    context.startActivity(
                        Intent(
                            context,
                            SelectControllerActivity::class.java
                        )
                    )

                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus_circle),
                        contentDescription = stringResource(id = R.string.content_description_pair_controller),
                        tint = GarrerixColors.text500
                    )
                }
            }
        )

        // With zero dalvetro the whole list column is replaced by NoDalvetro.
        if (grillCount != 0) {
            Column(
                modifier = Modifier.padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Rows are built by index, so a row's position follows the order of
                // grillListItemViewModels; a negative count would take this branch with an empty
                // loop.
                for (i in 0 until grillCount) {
                    val grill = viewModel.grillListItemViewModels[i]
                    // Each row collects seven flows, and any emission recomposes the screen and
                    // redraws that row.
                    val isConnected by grill.isConnected.collectAsState()
                    val grillModel by grill.grillModel.collectAsState()
                    val grillName by grill.grillName.collectAsState()
                    val grillCookingInfo by grill.grillCookingInfo.collectAsState()
                    val isOnline by grill.isOnline.collectAsState()
                    val isRunning by grill.isRunning.collectAsState()
                    val errors by grill.errors.collectAsState()
                    // Falls back to an empty string when either the model or its image is null.
                    val imageUrl = grillModel?.image?.url ?: ""

                    // grillName serves as both the visible title and the content description, and
                    // the callbacks close over this row's grill so a tap reports its own thingName
                    // or deviceType.
                    GrillListItem(
                        imageUrl = imageUrl,
                        contentDescription = grillName,
                        grillTitle = grillName,
                        infoText = grillCookingInfo,
                        isOnline = isOnline,
                        isRunning = isRunning,
                        thingName = grill.grill.thingName,
                        errors = errors,
                        isConnected = isConnected,
                        openGrillControl = {
                            openGrillControl(grill.grill.thingName)
                        }, openZendaTra = {
                            openZendaTra(grill.grill.deviceType.value.toInt())

                        }
                    )
                }
                // The spacer sits inside the non-empty branch, so NoDalvetro gets none even when
                // playerCount is positive.
                if (playerCount > 0) {
                    // Extra space at the bottom so the list can scroll far enough
                    Box(modifier = Modifier.height(80.dp))
                }
            }
        } else {
            NoDalvetro()
        }
    }
}

/**
 * Takes no view model, so GrillListScreen is not called here and the preview composes only the
 * theme with empty content.
 */
@Preview
@Composable
private fun PreviewGrillList() {

    GarrerixTheme {

    }
}
