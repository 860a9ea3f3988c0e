/*
 * Builds a GarrerixDialog for each pairing failure, wires the caller's lambdas to its buttons and
 * shows it on supportFragmentManager. Each button callback receives the dialog itself, so it can
 * dismiss it. Four of the methods then read PairingSession.controllerType and send a
 * GrillPairSegment error event. The two methods with try blocks catch IllegalStateException from
 * building or showing the dialog and log it instead of throwing. The activity is used only to
 * create the network help sheet.
 */
package com.landevo.app.grill.pairing

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.c_grill_to_internet.where_is_my_network.WhereIsMyNetworkDialog
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.segment.GrillPairSegment
import com.landevo.app.view.new_dialog.DialogBullet
import com.landevo.app.view.new_dialog.GarrerixDialog
import timber.log.Timber

/**
 * Shows the pairing error dialogs on the given fragment manager. All text comes from
 * GarrerixApplication.instance, so the application must be initialised before any of these methods
 * run.
 */
class ErrorDialog(val supportFragmentManager: FragmentManager, val activity: FragmentActivity) {

    /**
     * Shows a retry dialog with two bullet hints and a connection-lost icon, then tracks a
     * "connection lost" error for GOOEY and MAJORA controllers only.
     */
    fun showGrillHasDisappearedDialog(onRetry: () -> Unit) {
        val title = GarrerixApplication.instance.getString(R.string.connection_lost)
        val buttonTitle = GarrerixApplication.instance.getString(R.string.dialog_retry)
        val connectionLostDescription = GarrerixApplication.instance.getString(R.string.connection_lost_image_content_description)
        // requireNotNull throws IllegalArgumentException if the lookup yields null, so a null
        // string stops the dialog before it is shown.
        val bullet1 = DialogBullet(
            GarrerixApplication.instance,
            requireNotNull(GarrerixApplication.instance.getString(R.string.stay_near_your_grill_during_pairing)), R.drawable.ic_circled_navigation
        )

        val bullet2 = DialogBullet(
            GarrerixApplication.instance,
            "make sure you grill is ON during the whole process", R.drawable.ic_power
        )
        // The retry action runs first and the dialog is dismissed after it, so anything onRetry
        // opens appears while this dialog is still attached.
        val buttonCallback: (GarrerixDialog) -> Unit = {
            onRetry()
            it.dismiss()
        }

        val garrerixDialog = GarrerixDialog(
            iconDrawableRes = R.drawable.ic_connection_lost,
            title = title,
            bullets = listOf(bullet1, bullet2),
            buttonTitle = buttonTitle,
            buttonCallback = buttonCallback,
            accessibilityDescription = connectionLostDescription
        )
        // A null tag means the dialog cannot be looked up by tag later, and each call adds a new
        // dialog even if one is already showing.
        garrerixDialog.show(supportFragmentManager, null)

        // Tracking happens after show is called. For example, with MAJORA it sends subtype MAJORA
        // and errorName "connection lost". Any other controller type, including LINK_AC_SAMUS,
        // reaches the empty else branch and sends nothing.
        when (PairingSession.controllerType) {
            ControllerType.GOOEY -> GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.GOOEY,
                errorName = "connection lost"
            )

            ControllerType.MAJORA -> GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.MAJORA,
                errorName = "connection lost"
            )

            else -> {}
        }
    }

    /**
     * A single-button dialog with no icon and no analytics event. The exit button runs onClick and
     * then dismisses.
     */
    fun showSomethingWentWrong(onClick: () -> Unit) {
        val title = GarrerixApplication.instance.getString(R.string.something_went_wrong_new_pairing)
        val body = GarrerixApplication.instance.getString(R.string.catastrophic_error_body)
        val buttonTitle = GarrerixApplication.instance.getString(R.string.exit)
        val buttonCallback: (GarrerixDialog) -> Unit = {
            onClick()
            it.dismiss()
        }

        val somethingWentWrong = GarrerixDialog(
            title = title,
            body = body,
            buttonTitle = buttonTitle,
            buttonCallback = buttonCallback
        )
        somethingWentWrong.show(supportFragmentManager, null)
    }

    /**
     * Two-button confirmation. The primary button runs stopCallback and the secondary runs
     * keepConnectingCallback, and each then dismisses the dialog.
     */
    fun showUserCanceledDialog(stopCallback: () -> Unit, keepConnectingCallback: () -> Unit) {
        val title = GarrerixApplication.instance.getString(R.string.stop_connecting)
        val body = GarrerixApplication.instance.getString(R.string.stop_connecting_body)

        val stopButtonTitle = GarrerixApplication.instance.getString(R.string.stop)
        val stopButtonCallback: (GarrerixDialog) -> Unit = {
            stopCallback()
            it.dismiss()
        }

        val keepConnectingTitle = GarrerixApplication.instance.getString(R.string.keep_connecting)
        val keepConnectingButtonCallback: (GarrerixDialog) -> Unit = {
            keepConnectingCallback()
            it.dismiss()
        }

        // Only building and showing the dialog are inside the try block. If show throws, no dialog
        // appears, so neither callback can ever run.
        try {
            val stop = GarrerixDialog(
                title = title,
                body = body,
                buttonTitle = stopButtonTitle,
                buttonCallback = stopButtonCallback,
                secondaryButtonTitle = keepConnectingTitle,
                secondaryButtonCallback = keepConnectingButtonCallback
            )
            stop.show(supportFragmentManager, null)
        } catch (e: IllegalStateException) {
            // The exception is only logged, and the caller gets no signal that the dialog was not
            // shown.
            Timber.e(e)
        }
    }

    /**
     * Like showSomethingWentWrong, but with a no-cloud icon. Unlike the connection-lost dialog,
     * the tracking below also covers LINK_AC_SAMUS.
     */
    fun showCloudErrorDialog(onClick: () -> Unit) {
        val title = GarrerixApplication.instance.getString(R.string.cloud_connect_error)
        val body = GarrerixApplication.instance.getString(R.string.app_unrecoverable)
        val buttonTitle = GarrerixApplication.instance.getString(R.string.exit_try_again)
        val buttonCallback: (GarrerixDialog) -> Unit = {
            onClick()
            it.dismiss()
        }

        val somethingWentWrong = GarrerixDialog(
            iconDrawableRes = R.drawable.ic_no_cloud,
            title = title,
            body = body,
            buttonTitle = buttonTitle,
            buttonCallback = buttonCallback,
        )
        somethingWentWrong.show(supportFragmentManager, null)

        // All three known controller types send the same errorName and differ only in subtype. Any
        // other value sends nothing.
        when (PairingSession.controllerType) {
            ControllerType.GOOEY -> GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.GOOEY,
                errorName = "could not connect to garrerix cloud"
            )

            ControllerType.MAJORA -> GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.MAJORA,
                errorName = "could not connect to garrerix cloud"
            )

            ControllerType.LINK_AC_SAMUS -> GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.LINK_AC_SAMUS,
                errorName = "could not connect to garrerix cloud"
            )

            else -> {}
        }
    }

    /**
     * The primary button exits through onClick. The secondary "help" button opens a network help
     * sheet in place of this dialog.
     */
    fun showUnableToConnectToWifi(onClick: () -> Unit) {
        val title = GarrerixApplication.instance.getString(R.string.can_t_connect_to_wi_fi)
        val body = GarrerixApplication.instance.getString(R.string.cant_connect_to_wifi_dialog_body)
        val buttonTitle = GarrerixApplication.instance.getString(R.string.exit_try_again)
        val buttonCallback: (GarrerixDialog) -> Unit = {
            onClick()
            it.dismiss()
        }
        val secondaryButtonTitle = GarrerixApplication.instance.getString(R.string.help)
        // The help sheet is built on the activity, not the fragment manager. Its
        // design_bottom_sheet view, when found, gets MATCH_PARENT in both directions. If
        // findViewById returns null, the safe call skips the resize and the sheet is shown anyway.
        // This dialog is dismissed after the sheet is shown.
        val secondaryButtonCallback: (GarrerixDialog) -> Unit = {
            val networkDialog = WhereIsMyNetworkDialog(activity)
            val bottomSheet = networkDialog.findViewById<View>(com.landevo.app.R.id.design_bottom_sheet)
            bottomSheet?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            networkDialog.show()
            it.dismiss()
        }

        val imageDescription = GarrerixApplication.instance
            .getString(R.string.no_wifi_alert_image_content_description)
        val wifiDialog = GarrerixDialog(
            iconDrawableRes = R.drawable.ic_no_wifi,
            title = title,
            body = body,
            buttonTitle = buttonTitle,
            buttonCallback = buttonCallback,
            secondaryButtonTitle = secondaryButtonTitle,
            secondaryButtonCallback = secondaryButtonCallback,
            accessibilityDescription = imageDescription
        )
        wifiDialog.show(supportFragmentManager, null)

        // This mirrors the cloud error tracking, using errorName "can't connect to wi-fi" for
        // GOOEY, MAJORA and LINK_AC_SAMUS.
        when (PairingSession.controllerType) {
            ControllerType.GOOEY ->  GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.GOOEY,
                errorName = "can't connect to wi-fi"
            )

            ControllerType.MAJORA ->  GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.MAJORA,
                errorName = "can't connect to wi-fi"
            )

            ControllerType.LINK_AC_SAMUS -> GrillPairSegment.trackGrillPairingError(
                grillPairingSubtype = GrillPairSegment.GrillPairingSubtype.LINK_AC_SAMUS,
                errorName = "can't connect to wi-fi"
            )

            else -> {}
        }
    }

    /**
     * Shown for a wrong network name or password. It has one exit button and sends no analytics
     * event.
     */
    fun showWifiConnectionIssue(exitCallback: () -> Unit) {

        val title = GarrerixApplication.instance.getString(R.string.incorrect_name_or_password)
        val body = GarrerixApplication.instance.getString(R.string.double_check_wifi_info)
        val buttonTitle = GarrerixApplication.instance.getString(R.string.exit)
        // Unlike the other methods, this callback dismisses the dialog before running the caller's
        // callback, so exitCallback runs once dismissal has begun.
        val buttonCallback: (GarrerixDialog) -> Unit = {
            it.dismiss()
            exitCallback()
        }

        // As in showUserCanceledDialog, an IllegalStateException from building or showing the
        // dialog is caught, so this method returns normally even when nothing is displayed.
        try {
            val failureDialog = GarrerixDialog(
                title = title,
                body = body,
                buttonTitle = buttonTitle,
                buttonCallback = buttonCallback,
            )
            failureDialog.show(supportFragmentManager, null)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }
}
