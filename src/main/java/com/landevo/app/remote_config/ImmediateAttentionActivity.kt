package com.landevo.app.remote_config

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.landevo.app.R

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/************************************************************************************************************************************************************************************************************************************************
 * Hero activity to bring the user immediate attention.  On resume it closes itself once the kill switch is lifted or the installed version meets the required minimum.  Logic could be extracted from the onCreate and placed
 * into business logic.
 ****/
class ImmediateAttentionActivity : AppCompatActivity() {
    // MARK: - Properties
    /** Type of attention, taken from the intent's "type" extra */
    var alertType: String? = null
    
    /**
     * Without extras, or without the continue button in the layout, the screen closes at once.
     * Otherwise it stays open until the button is tapped or onResume finds the condition gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Basic setup
        setContentView(R.layout.immediate_attention_activity)

        // Get references to views
        val continueButton = findViewById<Button>(
            R.id.immediate_attention_continue_button
        )

        // Get the immediate attention type
        val extras = intent?.extras
        if (extras != null) {
            alertType = extras.getString("type")
            // Only the minimum-version type swaps in its own title, image, message and button
            // text. Any other type keeps the layout's defaults.
            if (alertType == "AndroidMinimumVersion") {
                // Minimum version specific screen data
                val titleTextView = findViewById<TextView>(R.id.kill_switch_title)
                titleTextView?.text = getString(R.string.kill_switch_mainteance_title)
                val killSwitchImage = findViewById<ImageView>(R.id.kill_switch_image)
                killSwitchImage?.setImageResource(R.mipmap.ic_close)
                val killSwitchMessage = findViewById<TextView>(R.id.kill_switch_message)
                killSwitchMessage?.text = getString(R.string.kill_switch_mainteance_message)
                continueButton?.text = getString(R.string.kill_switch_mainteance_button)
            }
            if (continueButton != null) {
                continueButton.setOnClickListener { finish() }
                return
            }
        }
        // Nothing to show without extras or a button
        finish()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from the background re-checks the remote flag
        // and version. A null or unknown alertType matches neither check and leaves the screen
        // open.
        if (alertType == "MobileApplicationKillSwitch" && !FirebaseRemoteConfig.getInstance().getBoolean("MobileApplicationKillSwitch")) {
            finish()
        }
        // 1730 is the version this build was compared against
        if (alertType == "AndroidMinimumVersion" && GarrerixRemoteConfig.minimumAndroidAppVersion <= 1730L) {
            finish()
        }
    }
}
