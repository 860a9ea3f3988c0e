/*
 * Explains why BLE permissions are needed and starts the permission flow when the continue button
 * is pressed. On success, it goes to SearchForGrillActivity if the Bluetooth adapter is on, or to
 * BluetoothOffActivity if it is off. On denial, it opens UserDeniedBluetoothActivity, tagged so
 * that screen can later continue to grill search. Both the on-screen back button and system back
 * lead to PrePairingCheckPointActivity, and every exit path finishes this activity.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import com.landevo.app.R
import com.landevo.app.grill.pairing.b_phone_to_grill.PrePairingCheckPointActivity

class BluetoothPermissionActivity : BluetoothPairingActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_permission)

        // A missing button (null) leaves the screen without a continue action instead of crashing.
        findViewById<Button>(R.id.continue_button)?.apply {
            setOnClickListener {
                // If every permission is already granted, doThis runs at once. A null adapter
                // counts as disabled, so the user is sent to BluetoothOffActivity.
                checkBluetoothAndLocationPermissionsAndThen(
                    doThis = {
                        val isBluetoothEnabled =
                            getSystemService(BluetoothManager::class.java).adapter?.isEnabled == true
                        startActivity(

                            if (isBluetoothEnabled) Intent(
                                this@BluetoothPermissionActivity,
                                SearchForGrillActivity::class.java
                            ) else Intent(
                                this@BluetoothPermissionActivity,
                                BluetoothOffActivity::class.java
                            )
                        )
                        finish()
                    },
                    onPermissionDenial = {
                        startActivity(
                            UserDeniedBluetoothActivity.fromBluetoothPermissionIntent(this@BluetoothPermissionActivity)
                        )
                        finish()
                    }
                )
            }
        }

        // The on-screen back button shares the system back behavior below.
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // PrePairingCheckPointActivity is started explicitly rather than relying on whatever sits
        // below in the back stack.
        startActivity(
            Intent(
                this@BluetoothPermissionActivity,
                PrePairingCheckPointActivity::class.java
            )
        )
        finish()
    }
}
