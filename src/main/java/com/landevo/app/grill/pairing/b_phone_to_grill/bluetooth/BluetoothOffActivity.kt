/*
 * Screen that asks the user to turn Bluetooth on. Continue runs the inherited Bluetooth and
 * location permission check. If it passes, the system enable-Bluetooth request is launched and
 * onActivityResult moves on to SearchForGrillActivity on RESULT_OK, or to
 * PrePairingCheckPointActivity otherwise. A permission denial opens UserDeniedBluetoothActivity
 * instead, and Back opens BluetoothPermissionActivity; each of these paths finishes this screen.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import com.landevo.app.R
import com.landevo.app.grill.pairing.b_phone_to_grill.PrePairingCheckPointActivity

class BluetoothOffActivity : BluetoothPairingActivity() {

    companion object {
        /**
         * Marks the enable-Bluetooth result so onActivityResult can tell it apart from other
         * results.
         */
        private const val BLUETOOTH_REQUEST_CODE: Int = 4321
    }

    private var continueButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_off)

        val backButton: ImageButton? = findViewById(R.id.back_button)
        // Routes the on-screen back button through onBackPressed, so it gets the same redirect as
        // the system back key.
        backButton?.setOnClickListener { onBackPressed() }

        continueButton = findViewById<Button>(R.id.continue_button)?.apply {
            setOnClickListener {
                // Request permission
                checkBluetoothAndLocationPermissionsAndThen(
                    doThis = { startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH_REQUEST_CODE) },
                    onPermissionDenial = {
                        startActivity(UserDeniedBluetoothActivity.fromBluetoothOff(this@BluetoothOffActivity))
                        finish()
                    })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BLUETOOTH_REQUEST_CODE) {
            // Every result other than RESULT_OK, including the user declining, leads to the
            // checkpoint screen.
            val intent = when (resultCode){
                Activity.RESULT_OK -> Intent(this, SearchForGrillActivity::class.java)
                else -> Intent(this, PrePairingCheckPointActivity::class.java)
            }

            startActivity(intent)
            finish()
        } else {
            // Results with other request codes are passed to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, then the permission screen is started explicitly
        // and this activity is finished.
        super.onBackPressed()
        startActivity(Intent(this, BluetoothPermissionActivity::class.java))
        finish()
    }
}
