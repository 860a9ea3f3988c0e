/*
 * Compose screens for the grill Wi‑Fi pairing steps: an instructions step, a network list, a
 * connection step with password entry, error and retry screens, and a paged help sheet. The
 * stateful screens take the activity-scoped PairingViewModel and read the controller type and
 * network lists from PairingSession. They pass plain values and callbacks down to stateless
 * composables, which all draw through PairingStepContent. buildNetworkItems rebuilds the list from
 * the session, and the scan starts and stops with the network screen's lifetime. PairingFlowScreen
 * starts the connection on entry, maps view-model state onto a local ConnectionStatus, and shows a
 * dialog for each handled error type; the BLE and Wi‑Fi paths watch different view-model fields.
 */
package app.pairing4

import errors.ErrorType
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.grill.pairing.PairingViewModel
import app.markdown.AppColors
import app.markdown.BodyText
import app.markdown.LabelText
import app.markdown.TitleText
import app.pairing.actions.PairingScreen
import app.pairing.common.showTitledSheet
import app.pairing.common.showToggle
import app.pairing.dialogs.GrillSetupErrorDialog
import app.pairing.dialogs.NetworkScanErrorDialog
import app.pairing.dialogs.SerialChallengeDialog
import app.pairing.dialogs.SmsNotSentDialog
import app.pairing.dialogs.WifiConnectionErrorDialog
import com.landevo.app.grill.model.WifiSecurityType as WifiSecurity
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.RssiLevel as SignalStrength
import com.landevo.app.R
import androidx.compose.foundation.layout.ColumnScope
import timber.log.Timber

import kotlinx.coroutines.launch

/**
 * Stateless list step, shown as step 2 of 3. The spinner appears below the rows while scanning, so
 * rows already found stay visible. onRetry is wired to the help action at the bottom, not to a
 * retry button.
 */
@Composable
fun NetworkListScreen(
    networks: List<WifiNetworkUiModel>,
    isScanning: Boolean,
    onNetworkSelected: (WifiNetworkUiModel) -> Unit,
    onRefresh: () -> Unit,
    onWhereIsMyNetworkClick: () -> Unit,
    onBackClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier,
) {
    val title = stringResource(R.string.pair_connect_grill_to_wifi_title)
    PairingStepContent(
        onBackClick = onBackClick,
        onHelpClick = onRetry,
        modifier = modifier,
        title = title,
        currentStep = 2,
        totalSteps = 3,
        bottomBar = null,
        content = {
            networks.forEach { network ->
                NetworkRow(network = network, onClick = { onNetworkSelected(network) })
            }
            if (isScanning) {
                CircularProgressIndicator()
            }
            TextButton(onClick = onRefresh) {
                Text(stringResource(R.string.pair_refresh_networks))
            }
            TextButton(onClick = onWhereIsMyNetworkClick) {
                Text(stringResource(R.string.pair_where_is_my_network))
            }
        },
    )
}

/**
 * Without an explicit viewModel, this gets the instance owned by the current activity, so it
 * shares selection and scan state with the other screens that use the same default.
 */
@Composable
fun NetworkSelectionScreen(
    onNetworkSelected: (WifiNetworkUiModel) -> Unit,
    onGrillDisconnected: () -> Unit,
    onBackClick: () -> Unit,
    onWhereIsMyNetworkClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    val useBle = PairingSession.controllerType.hasBle()
    val connectionState by viewModel.connectionUiState.collectAsState()
    // The list lives in local state and is not derived from connectionState. It changes only in
    // the first effect below, in refreshNetworks and on a refresh tap.
    val cachedNetworks = remember { mutableStateOf<List<WifiNetworkUiModel>>(emptyList()) }

    // Keyed on Unit, so the list is filled once from the session's current networks when the
    // screen enters composition. The empty onDispose has nothing to release.
    DisposableEffect(Unit) {
        cachedNetworks.value = buildNetworkItems(useBle)
        onDispose { }
    }

    // Keeps the refresh callback reading the latest provisioning mode.
    val currentUseBle by rememberUpdatedState(useBle)
    val refreshNetworks = { cachedNetworks.value = buildNetworkItems(currentUseBle) }

    // Keyed on useBle. If the mode flips, the old scan is stopped with the old flag before a new
    // one starts with the new flag. Leaving the screen also stops the scan.
    DisposableEffect(useBle) {
        // refreshNetworks is handed to the view model with the scan. Because it reads
        // currentUseBle, it always rebuilds for the current mode, even if it was captured before a
        // recomposition.
        viewModel.startNetworkScan(useBle, refreshNetworks)
        onDispose { viewModel.stopNetworkScan(useBle) }
    }

    NetworkListScreen(
        networks = cachedNetworks.value,
        isScanning = connectionState.isNetworkScanLoading,
        onNetworkSelected = { network ->
            viewModel.selectNetwork(network)
            onNetworkSelected(network)
        },
        onRefresh = {
            viewModel.rescanNetworks(useBle)
            cachedNetworks.value = buildNetworkItems(useBle)
        },
        onWhereIsMyNetworkClick = onWhereIsMyNetworkClick,
        onBackClick = onBackClick,
        onRetry = onRetry,
        modifier = modifier,
    )
}

@Composable
private fun ConnectionStatusScreen(
    password: String,
    ssid: String,
    onPasswordChange: (String) -> Unit,
    isPasswordVisible: Boolean,
    onTogglePasswordVisibility: () -> Unit,
    isSecured: Boolean,
    connectionStatus: ConnectionStatus,
    onConnect: () -> Unit,
    onBack: () -> Unit,
    onHelp: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Only a ConnectingState counts as in progress. Any other status, such as a PairingError, gets
    // the failed title, the Connect button and an editable password field.
    val isConnecting = connectionStatus is ConnectingState

    val title = if (isConnecting) {
        stringResource(R.string.pair_connecting_title)
    } else {
        stringResource(R.string.pair_connection_failed_title)
    }
    val bottomBar: (@Composable () -> Unit)? = if (!isConnecting) {
        {
            // Connect stays disabled until a network name is known, so an empty ssid from a
            // missing selection cannot start an attempt.
            Button(onClick = onConnect, enabled = ssid.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.btn_connect))
            }
        }
    } else {
        null
    }

    PairingStepContent(
        // No way back while a connection attempt is running.
        onBackClick = if (isConnecting) null else onBack,
        onHelpClick = onHelp,
        modifier = modifier,
        title = title,
        subtitle = (connectionStatus as? ConnectingState)?.statusText,
        currentStep = 2,
        totalSteps = 3,
        bottomBar = bottomBar,
        content = {
            LabelText(ssid, modifier = Modifier.fillMaxWidth())
            if (isSecured) {
                // The field appears only when the selected network has a security type. It is
                // locked during an attempt so the password cannot change mid-connect.
                OutlinedTextField(
                    value = password,
                    onValueChange = onPasswordChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isConnecting,
                    visualTransformation = if (isPasswordVisible) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    trailingIcon = {
                        Checkbox(
                            checked = isPasswordVisible,
                            onCheckedChange = { onTogglePasswordVisibility() },
                        )
                    },
                    keyboardActions = KeyboardActions(onDone = { onConnect() }),
                )
            }
        },
    )
}

/**
 * Connection step for both BLE and Wi‑Fi controllers. Navigation out happens through the callbacks
 * once the view-model flags below turn true.
 */
@Composable
fun PairingFlowScreen(
    onConnectionSuccess: () -> Unit,
    onSerialNumberRequired: () -> Unit,
    onUnableToConnect: () -> Unit,
    onChooseAnotherNetwork: () -> Unit,
    onBackClick: () -> Unit,
    onHelp: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    val context = LocalContext.current
    val useBle = PairingSession.controllerType.hasBle()
    val pairingUiState by viewModel.pairingUiState.collectAsState()
    val connectionUiState by viewModel.connectionUiState.collectAsState()

    // Keyed on Unit, so the connection starts once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startConnection()
    }

    // Remembered once, so credentials saved later in the session do not change this screen. Both
    // SSID and password must be non-empty.
    val hasGrillCredentials = remember {
        PairingSession.grillWifiSsid.isNotEmpty() && PairingSession.grillWifiPassword.isNotEmpty()
    }
    // With saved credentials the screen opens already in the connecting state, with the home
    // network's name in the message. Otherwise it waits for the user to press Connect.
    val connectionStatus = remember {
        mutableStateOf<ConnectionStatus>(
            if (hasGrillCredentials) {
                ConnectingState(
                    context.getString(R.string.pair_grill_connect_wait_lan_connect, PairingSession.homeWifiSsid),
                )
            } else {
                ConnectingStateNone
            },
        )
    }
    val isPasswordVisible = remember { mutableStateOf(false) }
    val ssid = pairingUiState.selectedWifiNetwork?.name.orEmpty()
    // A null security type is treated as an open network, which hides the password field.
    val isSecured = pairingUiState.selectedWifiNetwork?.securityType != null

    showToggle(useBle, viewModel)

    // The home-reconnect watcher is composed only for BLE controllers with saved grill
    // credentials. It marks pairing done once isReconnectedToHome becomes true.
    if (useBle && hasGrillCredentials) {
        LaunchedEffect(connectionUiState.isReconnectedToHome) {
            if (connectionUiState.isReconnectedToHome == true) {
                viewModel.setPairingDone()
            }
        }
    }

    // The flag is cleared in the view model before navigating. The effect reruns only when the
    // value changes, and a cleared flag fails the check.
    LaunchedEffect(connectionUiState.needsSerialNumberChallenge) {
        if (connectionUiState.needsSerialNumberChallenge == true) {
            viewModel.clearSerialNumberRequired()
            onSerialNumberRequired()
        }
    }

    // BLE controllers follow the BLE status text and BLE connection state. The Wi‑Fi branch
    // follows pairingStatusText, wifiConnectionState and the service binding instead.
    if (useBle) {
        LaunchedEffect(connectionUiState.blePairingStatusText) {
            // An empty message leaves the previous status in place.
            connectionUiState.blePairingStatusText.ifEmpty { null }?.let { connectionStatus.value = ConnectingState(it) }
        }

        LaunchedEffect(connectionUiState.bleConnectionState) {
            // On a BLE connect, the status is reset and the view model's connecting flag is
            // cleared before onConnectionSuccess navigates away.
            if (connectionUiState.bleConnectionState?.isConnected == true) {
                connectionStatus.value = ConnectingStateNone
                viewModel.clearConnecting()
                onConnectionSuccess()
            }
        }
    } else {
        LaunchedEffect(connectionUiState.pairingStatusText) {
            connectionUiState.pairingStatusText.ifEmpty { null }?.let { connectionStatus.value = ConnectingState(it) }
        }

        LaunchedEffect(connectionUiState.wifiConnectionState) {
            // Any error type on the Wi‑Fi state becomes a PairingError, which drives the dialogs
            // below. The view-model error is then cleared, so only the local status keeps it.
            connectionUiState.wifiConnectionState?.errorType?.let {
                connectionStatus.value = PairingError(it)
                viewModel.clearConnectionError()
            }
        }

        // Keyed on both values, so success is re-checked when either changes. Both a connected
        // Wi‑Fi state and a bound Wi‑Fi service are needed before navigating.
        LaunchedEffect(connectionUiState.wifiConnectionState, connectionUiState.isWifiServiceBound) {
            if (connectionUiState.wifiConnectionState?.isConnected == true &&
                connectionUiState.isWifiServiceBound == true
            ) {
                connectionStatus.value = ConnectingStateNone
                onConnectionSuccess()
            }
        }
    }

    ConnectionStatusScreen(
        password = pairingUiState.homeWifiPassword.value,
        ssid = ssid,
        onPasswordChange = { viewModel.onPasswordChange(it) },
        isPasswordVisible = isPasswordVisible.value,
        onTogglePasswordVisibility = { isPasswordVisible.value = !isPasswordVisible.value },
        isSecured = isSecured,
        connectionStatus = connectionStatus.value,
        onConnect = {
            connectionStatus.value = ConnectingState(
                context.getString(
                    R.string.pair_grill_connect_wait_lan_connect,
                    ssid,
                ),
            )
            viewModel.connect(useBle)
        },
        onBack = {
            connectionStatus.value = ConnectingStateNone
            onBackClick()
        },
        onHelp = onHelp,
        modifier = modifier,
    )

    // The serial challenge dialog is shown whenever the view model holds a challenge session id,
    // independent of the local status.
    if (connectionUiState.serialChallengeSessionId != null) {
        SerialChallengeDialog({ viewModel.onSerialChallengeConfirmed() })
    }

    // Copied to a local val so the smart cast to PairingError below holds for the when.
    val status = connectionStatus.value
    if (status is PairingError) {
        when (status.errorType) {
            ErrorType.WIFI_CONNECTION ->
                WifiConnectionErrorDialog(
                    { connectionStatus.value = ConnectingStateNone },
                    { connectionStatus.value = ConnectingStateNone },
                    onChooseAnotherNetwork,
                )

            ErrorType.NETWORK_SCAN ->
                NetworkScanErrorDialog(
                    onUnableToConnect,
                    { connectionStatus.value = ConnectingStateNone },
                )

            // These two errors give the dialog only the middle action. It resets the view-model
            // connection before leaving via onUnableToConnect, and does not clear the local status
            // itself.
            ErrorType.GRILL_SETUP,
            ErrorType.NETWORK_RESET,
            ->
                GrillSetupErrorDialog(
                    null,
                    {
                        viewModel.resetConnection()
                        onUnableToConnect()
                    },
                    null,
                )

            ErrorType.SMS_NOT_SENT ->
                SmsNotSentDialog(
                    { connectionStatus.value = ConnectingStateNone },
                    {
                        // Falls back to going back when no help action was supplied.
                        if (onHelp != null) {
                            onHelp()
                        } else {
                            onBackClick()
                        }
                    },
                    { connectionStatus.value = ConnectingStateNone },
                )

            // Other errors have no dialog here.
            else -> Unit
        }
    }
}

/**
 * First instruction step with no back action and no step counter. The only way on is the Continue
 * button, or help when supplied.
 */
@Composable
private fun InstructionsScreen(
    onContinueToWifiSelection: () -> Unit,
    onHelp: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    PairingStepContent(
        onBackClick = null,
        onHelpClick = onHelp,
        modifier = modifier,
        title = stringResource(R.string.pair_wifi_setup_title),
        bottomBar = {
            Button(onClick = onContinueToWifiSelection, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.btn_continue))
            }
        },
        content = {
            IconTextRow(R.drawable.ic_wifi, stringResource(R.string.pair_wifi_setup_hint))
        },
    )
}

@Composable
fun WifiSelectionIntroScreen(
    onContinueToWifiSelection: () -> Unit,
    onCancel: () -> Unit,
    onBackClick: () -> Unit,
    onHelp: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    // Only the LINK_AC_SAMUS controller type sets this flag.
    val isLinkVerticalFlow = PairingSession.controllerType == ControllerType.LINK_AC_SAMUS

    DisposableEffect(Unit) {
        onDispose { }
    }

    // Keyed on the flag, so the view model is told again only when the controller type yields a
    // different value.
    DisposableEffect(isLinkVerticalFlow) {
        viewModel.setLinkVerticalFlow(isLinkVerticalFlow)
        onDispose { }
    }

    InstructionsScreen(
        onContinueToWifiSelection = onContinueToWifiSelection,
        onHelp = onHelp,
        modifier = modifier,
    )
}

/** InstructionStep in compiled form (page, modifier, then the composer and changed flags), as the decompiled slot lambdas call it. */
fun InstructionStep(page: NetworkHelpPage, modifier: Modifier?, composer: Any?, changed: Int) {
    app.pairing.actions.PairingComponentsKt.compose(composer) { InstructionStep(page, modifier ?: Modifier) }
}

@Composable
private fun InstructionStep(
    page: NetworkHelpPage,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pages without an image skip both the image and its 32dp spacer, so the title starts at
        // the top.
        if (page.imageResId != null) {
            Image(
                painter = painterResource(page.imageResId),
                contentDescription = page.imageContentDescription,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(32.dp))
        }
        TitleText(page.title, Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        BodyText(page.description, AppColors.textSecondary, Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
internal fun IconTextRow(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The icon has a fixed 24dp size. The text takes the rest of the width through weight(1f), so
    // long hints wrap instead of pushing the icon out.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.primary),
        )
        Spacer(Modifier.width(20.dp))
        BodyText(text, AppColors.textSecondary, Modifier.weight(1f))
    }
}

@Composable
private fun ErrorContent(
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onHelp: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Shared error layout. Retry is the bottom button, and back and help are passed straight to
    // the frame.
    PairingStepContent(
        onBackClick = onBack,
        onHelpClick = onHelp,
        modifier = modifier,
        title = stringResource(R.string.pair_error_title),
        subtitle = stringResource(R.string.pair_error_message),
        bottomBar = {
            Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pair_try_again))
            }
        },
        content = {
            IconTextRow(R.drawable.warning, stringResource(R.string.pair_error_hint))
        },
    )
}

@Composable
fun ErrorScreen(
    onRetry: () -> Unit,
    onBackClick: () -> Unit,
    onHelp: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, so the log line is written once each time the screen enters composition.
    LaunchedEffect(Unit) {
        Timber.d("ERROR_FLOW: ErrorScreen rendered")
    }
    ErrorContent(
        onRetry = { onRetry() },
        onBack = { onBackClick() },
        onHelp = onHelp,
        modifier = modifier,
    )
}

@Composable
fun RetryScreen(
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // No back action, no help and no step counter; Continue is the only action, placed in the
    // content rather than the bottom bar.
    PairingStepContent(
        onBackClick = null,
        modifier = modifier,
        title = stringResource(R.string.pair_error_oops),
        content = {
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pair_try_again))
            }
        },
    )
}

@Composable
fun WifiHelpDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // The fixed page count of 4 must match the size of pages below and the pageCount given to the
    // sheet, since pages[page] is indexed directly.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 4 })
    val coroutineScope = rememberCoroutineScope()
    // The fourth page has no image and no content description, so InstructionStep drops the image
    // and its spacer for it.
    val pages = listOf(
        NetworkHelpPage(
            R.drawable.wifi_2_ghz,
            stringResource(R.string.pair_2ghz_title),
            stringResource(R.string.pair_help_interference),
            "A red circle encases a wifi router in a room with a grill outside the room",
        ),
        NetworkHelpPage(
            R.drawable.wifi_5_ghz,
            stringResource(R.string.pair_options_title),
            stringResource(R.string.pair_summary_title),
            "A red circle encases a wifi router with a 5 GHz label",
        ),
        NetworkHelpPage(
            R.drawable.wifi_signal,
            stringResource(R.string.pair_wifi_help_title_weak),
            stringResource(R.string.pair_wifi_help_weak_description),
            "A wifi router signals to a grill with the signal becoming weaker as it reaches the grill",
        ),
        NetworkHelpPage(
            null,
            stringResource(R.string.btn_getting_started),
            stringResource(R.string.pair_wifi_help_message_apply),
            null,
        ),
    )

    // animateScrollToPage is a suspend call, so onPrevious and onNext launch it in the remembered
    // scope. Each moves one page from the current page.
    showTitledSheet(
        isVisible = isVisible,
        title = stringResource(R.string.pair_wifi_help),
        onDismissRequest = onDismiss,
        currentPage = pagerState.currentPage,
        pageCount = 4,
        onPrevious = {
            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        },
        onNext = {
            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        },
        content = {
            HorizontalPager(state = pagerState) { page ->
                InstructionStep(pages[page])
            }
        },
    )
}

@Composable
private fun NetworkRow(
    network: WifiNetworkUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the 16dp vertical padding is part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabelText(network.name, modifier = Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(network.rssiLevel.drawableResId),
            contentDescription = stringResource(R.string.pair_signal_strength),
            modifier = Modifier.size(24.dp),
        )
    }
}

/** NetworkRow in compiled form (network, onClick, modifier, then the composer and changed flags), as the decompiled list items call it. */
fun NetworkListItem(network: WifiNetworkUiModel, onClick: (() -> Any?)?, modifier: Modifier?, composer: Any?, changed: Int) {
    val row: @Composable () -> Unit = { NetworkRow(network, { onClick?.invoke() }, modifier ?: Modifier) }
    (row as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
}

// Builds the de-duplicated network list (empty SSIDs dropped, first entry per SSID kept).
fun buildNetworkItems(useBle: Boolean): List<WifiNetworkUiModel> {
    // The BLE list comes from validBleGrillNetworks. Rows with empty names are dropped, and
    // seenSsids.add returns false for a repeated name, so only its first entry in list order
    // survives. Example: A at -70, B at -50, A at -40 keeps A at -70 and B. Sorting highest value
    // first then gives B, A.
    if (useBle) {
        val seenSsids = LinkedHashSet<String>()
        return PairingSession.validBleGrillNetworks
            .filter { it.name.isNotEmpty() && seenSsids.add(it.name) }
            .sortedByDescending { it.rssi.value }
            .map { network ->
                WifiNetworkUiModel(
                    network.name,
                    network.rssi,
                    network.rssi.value,
                    network.securityType,
                )
            }
    }
    // The Wi‑Fi list is built from PairingSession.networks with its own set of seen SSIDs.
    val seenSsids = LinkedHashSet<String>()
    // Null entries are dropped first. Dedup then keeps the first entry per SSID before sorting by
    // the raw signal value. The grill's list (WifiConnectionManager.parseNetworks) keeps the RSSI
    // in channel and the security type in signalLevel.
    return PairingSession.networks
        .filterNotNull()
        .filter { it.ssid.isNotEmpty() && seenSsids.add(it.ssid) }
        .sortedByDescending { it.channel }
        .map { network ->
            val signalStrength = try {
                // fromValue may throw for a value it does not map. Such networks stay in the list
                // at the lowest level instead of failing the whole build.
                SignalStrength.fromValue(network.channel)
            } catch (e: Exception) {
                SignalStrength.TOO_WEAK
            }
            // The raw value is passed alongside the mapped level, so the row keeps the exact
            // number as well as its bucket.
            WifiNetworkUiModel(network.ssid, signalStrength, network.channel, WifiSecurity.at(network.signalLevel))
        }
}

/**
 * The frame of this flow's steps: the pairing screen with its title, step progress and bottom bar,
 * and under the content a help action when onHelpClick is given. A null onBackClick leaves the
 * screen without a way back.
 */
@Composable
private fun PairingStepContent(
    onBackClick: (() -> Unit)?,
    modifier: Modifier,
    title: String,
    onHelpClick: (() -> Unit)? = null,
    subtitle: String? = null,
    currentStep: Int? = null,
    totalSteps: Int? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // subtitle is passed to PairingScreen as its body. Step numbers stay null unless both are
    // given by the caller.
    PairingScreen(
        onBackClick = onBackClick,
        modifier = modifier,
        title = title,
        body = subtitle,
        currentStep = currentStep,
        totalSteps = totalSteps,
        bottomBar = bottomBar,
    ) {
        content()
        // The help button is drawn after the step's own content, at the end of the same column.
        if (onHelpClick != null) {
            TextButton(onClick = onHelpClick) {
                Text(stringResource(R.string.help))
            }
        }
    }
}
