/*
 * Shown after location permission is refused during pairing. The settings button opens the app
 * settings and sets a flag. When the screen resumes with that flag set, it reopens
 * AttemptAppConnectionActivity so the permission check runs again. The back arrow and system back
 * both clear the pairing session and restart from controller selection.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.wifi

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.landevo.app.R
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.gotoAppSettings

class UserDeniedLocationActivity : BaseActivity() {
    /**
     * Stays false on the first onResume, so the screen only re-launches the attempt after a return
     * from settings.
     */
    private var userWentToSettings = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_denied_location)

        findViewById<Button>(R.id.settings_button).setOnClickListener {
            gotoAppSettings()
            userWentToSettings = true
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            exit()
        }
    }

    override fun onResume() {
        super.onResume()
        if (userWentToSettings) {
            startActivity(Intent(this, AttemptAppConnectionActivity::class.java))
            finish()
        }
    }

    fun exit() {
        // The session is cleared so the next pairing attempt starts without leftover flags or
        // grill details.
        PairingSession.clearAllData()
        startActivity(Intent(this, SelectControllerActivity::class.java))
        finish()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("startActivity(Intent(this, BluetoothPermissionActivity::class.java))", "android.content.Intent")
    )
    override fun onBackPressed() {
        super.onBackPressed()
        exit()
    }
}
