/*
 * Shows a controller picker that starts a fresh pairing session and sends the user on to the
 * pre-pairing checkpoint once a controller type is chosen. Each choice stores its type in the
 * shared PairingSession object. It then passes through Reachability checks, plus a Bluetooth
 * feature check for the Gooey and Majora types, before the next activity starts. A failed
 * reachability check finishes this screen. Going back clears the session and stops
 * BluetoothLeService, and onStop dismisses the "don't see my controller" dialog if it was opened.
 */
package com.landevo.app.grill.pairing.a_pre_pairing

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.a_pre_pairing.i_dont_see_my_controller.IDontSeeMyControllerDialog
import com.landevo.app.grill.pairing.b_phone_to_grill.PrePairingCheckPointActivity
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.remote_config.GarrerixRemoteConfig
import com.landevo.app.segment.GrillPairSegment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.Reachability
import com.landevo.app.view.new_dialog.GarrerixDialog

class SelectControllerActivity : BaseActivity() {


    /**
     * Holds the latest help dialog so onStop can dismiss it; it stays null until the help button's
     * reachability check succeeds, and each tap replaces it.
     */
    private var cantFindGrillControllerDialog: IDontSeeMyControllerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_controller)

        // clear pairing session data
        PairingSession.clearAllData()

        // track beginning of pairing tag
        GrillPairSegment.trackGrillPairingEntry()

        // handle back button press
        findViewById<ImageButton>(R.id.back_button)?.setOnClickListener {
            onBackPressed()
        }

        // gooey controller
        findViewById<ImageButton>(R.id.gooey_controller)?.setOnClickListener {
            // The second callback runs when reachability fails and closes the picker, so no
            // controller type is chosen in that case.
            Reachability.checkReachability(supportFragmentManager, {
                // This is set before the Bluetooth check because that check reads controllerType
                // to choose the analytics subtype; with no matching type it returns without
                // calling back.
                PairingSession.controllerType = ControllerType.GOOEY
                checkDeviceBluetoothCapabilityAndThen {
                    PairingSession.controllerType = ControllerType.GOOEY
                    gotoPrePairingCheckpointScreen()
                    finish()
                }
            }, {
                finish()
            })
        }

        // majora controller, make visible and add listener if whitelisted or Model X is enabled
        if (GarrerixRemoteConfig.isUserWhitelisted() || GarrerixRemoteConfig.isModelXEnabled()) {
            findViewById<ImageButton>(R.id.majora_controller)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    PairingSession.controllerType = ControllerType.MAJORA
                    checkDeviceBluetoothCapabilityAndThen {
                        Reachability.checkReachability(supportFragmentManager, {
                            PairingSession.controllerType = ControllerType.MAJORA
                            gotoPrePairingCheckpointScreen()
                        }, {
                            finish()
                        })
                    }
                }
            }
        }

        // link ac/samus controller
        findViewById<ImageButton>(R.id.link_controller)?.setOnClickListener {
            // The Link/AC/Samus path skips the Bluetooth feature check and goes to the checkpoint
            // once reachability passes.
            Reachability.checkReachability(supportFragmentManager, {
                PairingSession.controllerType = ControllerType.LINK_AC_SAMUS
                gotoPrePairingCheckpointScreen()
            }, {
                finish()
            })
        }

        // "I don't see my grill controller" bottom sheet dialog
        findViewById<FrameLayout>(R.id.dont_see_my_controller)?.setOnClickListener {
            Reachability.checkReachability(supportFragmentManager, {
                cantFindGrillControllerDialog = IDontSeeMyControllerDialog(this@SelectControllerActivity)
                cantFindGrillControllerDialog?.apply {
                    // The bottom sheet view is resized to fill its parent before showing; the safe
                    // call leaves the dialog as is if that view is not found.
                    findViewById<View>(R.id.design_bottom_sheet)?.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    show()
                }
            }, {
                finish()
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        // Clearing the session and stopping the service here means no pairing state or BLE service
        // outlives the picker when the user backs out.
        PairingSession.clearAllData()

        stopService(Intent(this, BluetoothLeService::class.java))

        finish()
    }

    override fun onStop() {
        // The dialog is dismissed before super.onStop so it does not stay open after the activity
        // leaves the screen.
        cantFindGrillControllerDialog?.dismiss()
        super.onStop()
    }

    private fun gotoPrePairingCheckpointScreen() {
        // Reachability is checked again even though every caller has already passed a check.
        // Success starts PrePairingCheckPointActivity and finishes this screen; failure only
        // finishes it.
        Reachability.checkReachability(supportFragmentManager, {
            startActivity(Intent(this, PrePairingCheckPointActivity::class.java))
            finish()
        }, {
            finish()
        })
    }

    /**
     * Calls doThis only when the device reports classic Bluetooth or BLE. Without either, it maps
     * controllerType to an analytics subtype, tracks "bluetooth required" and shows an error
     * dialog whose ok button finishes the activity, so doThis is never run.
     */
    private fun checkDeviceBluetoothCapabilityAndThen(doThis: () -> Unit) {
        // ensure BLE or classic Bluetooth is available
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) && !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {

            // track error
            when (PairingSession.controllerType) {
                ControllerType.GOOEY -> GrillPairSegment.GrillPairingSubtype.GOOEY
                ControllerType.LINK_AC_SAMUS -> GrillPairSegment.GrillPairingSubtype.LINK_AC_SAMUS
                ControllerType.MAJORA -> GrillPairSegment.GrillPairingSubtype.MAJORA
                else -> return
            }.apply {
                GrillPairSegment.trackGrillPairingError(this, "bluetooth required")
            }

            GarrerixDialog(
                R.drawable.bottom_nav_view_grill_button_error,
                getString(R.string.ble_required),
                getString(R.string.ble_not_found),
                null,
                "ok",
                {
                    // Finishing the activity before dismissing the dialog ends the pairing flow,
                    // so a device without Bluetooth cannot stay on the picker.
                    finish()
                    it.dismiss()
                }
            ).show(supportFragmentManager, null)

            return
        }
        doThis()
    }
}
