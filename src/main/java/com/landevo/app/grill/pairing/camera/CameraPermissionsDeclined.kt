package com.landevo.app.grill.pairing.camera

import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.pairing.showPairingStep
import com.landevo.app.util.gotoAppSettings

/**
 * The camera permission was declined: explains why it is needed and opens the app's settings.
 */
class CameraPermissionsDeclined : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPairingStep(
            getString(R.string.pairing_camera_permission_title),
            getString(R.string.pairing_camera_permission_description),
            getString(R.string.grill_control_menu_item_settings),
            {
                gotoAppSettings()
                finish()
            }
        )
    }
}
