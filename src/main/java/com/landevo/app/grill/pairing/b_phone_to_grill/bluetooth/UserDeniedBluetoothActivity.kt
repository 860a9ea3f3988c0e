/*
 * Shown when BLE permissions were denied; it waits for the user to grant them in app settings. The
 * launching screen picks a companion factory, which stores an origin tag in the intent extras, and
 * onCreate reads that tag. Each onResume, including the return from settings, rechecks the
 * permissions through the base class. Once nothing is missing, it forwards to the screen mapped to
 * the tag, or to BluetoothOffActivity whenever the adapter is off, and finishes. Back always
 * returns to BluetoothPermissionActivity.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.ChooseBleGrillWifiActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillActivity
import com.landevo.app.util.gotoAppSettings

class UserDeniedBluetoothActivity : BluetoothPairingActivity() {

    companion object {
        /**
         * Extra key; the value is the origin tag that onResume maps to the next screen.
         */
        private const val WHERE_ARE_WE_GOING_AFTER_THIS = "WHERE_ARE_WE_GOING_AFTER_THIS"

        /**
         * Three factories write string literals and two write From names. Both work because each
         * From name equals the literal compared in onResume.
         */
        fun fromSearchForGrillIntent(context: Context): Intent {
            val intent = Intent(context, UserDeniedBluetoothActivity::class.java)
            intent.putExtra(WHERE_ARE_WE_GOING_AFTER_THIS, "SEARCH_FOR_GRILL")

            return intent
        }

        fun fromConnectToGrillIntent(context: Context): Intent {
            val intent = Intent(context, UserDeniedBluetoothActivity::class.java)
            intent.putExtra(WHERE_ARE_WE_GOING_AFTER_THIS, "CONNECT_TO_GRILL")

            return intent
        }

        fun fromBluetoothPermissionIntent(context: Context): Intent {
            val intent = Intent(context, UserDeniedBluetoothActivity::class.java)
            intent.putExtra(WHERE_ARE_WE_GOING_AFTER_THIS, "BLUETOOTH_PERMISSION")

            return intent
        }

        fun fromChooseBleGrillAccessPoint(context: Context): Intent {
            val intent = Intent(context, UserDeniedBluetoothActivity::class.java)
            intent.putExtra(WHERE_ARE_WE_GOING_AFTER_THIS, From.CHOOSE_BLE_GRILL_ACCESS_POINT.name)

            return intent
        }

        fun fromBluetoothOff(context: Context): Intent {
            val intent = Intent(context, UserDeniedBluetoothActivity::class.java)
            intent.putExtra(WHERE_ARE_WE_GOING_AFTER_THIS, From.BLUETOOTH_OFF.name)

            return intent
        }

        /**
         * Constant names must stay identical to the strings matched in onResume, or those origins
         * fall through to MainActivity.
         */
        private enum class From {
            SEARCH_FOR_GRILL,
            CONNECT_TO_GRILL,
            BLUETOOTH_PERMISSION,
            CHOOSE_BLE_GRILL_ACCESS_POINT,
            BLUETOOTH_OFF
        }
    }

    /**
     * Stays null when the intent has no extras or no tag, which sends the user to MainActivity
     * once permissions are granted.
     */
    private var whereAreWeGoingAfterThis: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_denied_bluetooth)

        intent.extras?.let {
            whereAreWeGoingAfterThis = it.getString(WHERE_ARE_WE_GOING_AFTER_THIS, null)
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.settings_button).setOnClickListener {
            // After the user leaves for settings and comes back, onResume runs the permission
            // check again.
            gotoAppSettings()
        }
    }

    /**
     * While any permission is still denied, nothing happens and the screen stays.
     */
    override fun onResume() {
        super.onResume()
        if (getDeniedBlePermissions().isEmpty()) {
            val isBluetoothEnabled =
                getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

            // Example: tag "BLUETOOTH_PERMISSION" with the adapter on opens
            // SearchForGrillActivity. With the adapter off (or no BluetoothManager),
            // BluetoothOffActivity opens for every tag.
            startActivity(
                if (isBluetoothEnabled) Intent(
                    this,
                    when (whereAreWeGoingAfterThis) {
                        "SEARCH_FOR_GRILL" -> SelectControllerActivity::class.java
                        "CONNECT_TO_GRILL" -> ConnectToGrillActivity::class.java
                        "BLUETOOTH_PERMISSION" -> SearchForGrillActivity::class.java
                        "CHOOSE_BLE_GRILL_ACCESS_POINT" -> ChooseBleGrillWifiActivity::class.java
                        "BLUETOOTH_OFF" -> BluetoothOffActivity::class.java
                        else -> MainActivity::class.java
                    }
                ) else Intent(
                    this,
                    BluetoothOffActivity::class.java
                )
            )
            // Finished so that back from the next screen does not return to this one.
            finish()
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("startActivity(Intent(this, BluetoothPermissionActivity::class.java))", "android.content.Intent")
    )
    override fun onBackPressed() {
        super.onBackPressed()

        // Back always leads to BluetoothPermissionActivity, whatever origin tag this screen was
        // opened with.
        startActivity(
            Intent(
                this,
                BluetoothPermissionActivity::class.java
            )
        )
        finish()
    }
}
