package app.pairing.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.ConfirmationDialog
import com.landevo.app.R

/**
 * The dialogs of the grill's Wi-Fi connection step (app.pairing4.PairingFlowScreen), each on the
 * app's confirmation dialog. A null action leaves its button doing nothing.
 */

/** The grill could not join the chosen network: try again, or choose another network. */
@Composable
fun WifiConnectionErrorDialog(
    onDismiss: () -> Unit,
    onTryAgain: () -> Unit,
    onChooseAnotherNetwork: () -> Unit,
) {
    ConfirmationDialog(
        title = stringResource(R.string.pair_connection_failed_title),
        message = stringResource(R.string.cant_connect_to_wifi_dialog_body),
        confirmText = stringResource(R.string.pair_try_again),
        dismissText = stringResource(R.string.pairing_second_action),
        onConfirm = onTryAgain,
        onDismiss = onChooseAnotherNetwork,
        onDismissRequest = onDismiss,
    )
}

/** The grill reported no networks: give up on this way of connecting, or dismiss and look again. */
@Composable
fun NetworkScanErrorDialog(
    onUnableToConnect: () -> Unit,
    onDismiss: () -> Unit,
) {
    ConfirmationDialog(
        title = stringResource(R.string.no_network_cs),
        message = stringResource(R.string.grill_has_not_found_networks),
        confirmText = stringResource(R.string.pairing_second_action),
        dismissText = stringResource(R.string.btn_dismiss),
        onConfirm = onUnableToConnect,
        onDismiss = onDismiss,
        onDismissRequest = onDismiss,
    )
}

/** The grill's setup failed and has to start over; confirming restarts the setup. */
@Composable
fun GrillSetupErrorDialog(
    onDismiss: (() -> Unit)?,
    onRestart: (() -> Unit)?,
    onHelp: (() -> Unit)?,
) {
    ConfirmationDialog(
        title = stringResource(R.string.provisioning_restart_title),
        message = stringResource(R.string.provisioning_failed_message),
        confirmText = stringResource(R.string.provisioning_restart_title),
        dismissText = stringResource(R.string.help_contact_support),
        onConfirm = { onRestart?.invoke() },
        onDismiss = { (onHelp ?: onDismiss)?.invoke() },
        onDismissRequest = { onDismiss?.invoke() },
    )
}

/** The pairing message could not be sent: try again, or get help. */
@Composable
fun SmsNotSentDialog(
    onTryAgain: () -> Unit,
    onHelp: () -> Unit,
    onDismiss: () -> Unit,
) {
    ConfirmationDialog(
        title = stringResource(R.string.error_dismiss_title),
        message = stringResource(R.string.error_help_message),
        confirmText = stringResource(R.string.pair_try_again),
        dismissText = stringResource(R.string.help),
        onConfirm = onTryAgain,
        onDismiss = onHelp,
        onDismissRequest = onDismiss,
    )
}

/** The grill asks for its serial number before it pairs; confirming goes on to enter it. */
@Composable
fun SerialChallengeDialog(onConfirm: () -> Unit) {
    ConfirmationDialog(
        title = stringResource(R.string.pairing_serial_title),
        message = stringResource(R.string.pairing_item_serial),
        confirmText = stringResource(R.string.ok_label),
        dismissText = stringResource(R.string.close),
        onConfirm = onConfirm,
        onDismiss = onConfirm,
        onDismissRequest = onConfirm,
    )
}
