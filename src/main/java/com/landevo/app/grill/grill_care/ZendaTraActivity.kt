/*
 * Shows the grill care screen in a ComposeView from activity_grill_care, backed by two
 * activity-scoped view models: one drives the screen and has its player released in onStop, the
 * other, care, loads data for the intent's device id and the screen width in pixels.
 */
package com.landevo.app.grill.grill_care

import T0.s0_2
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.landevo.app.R
import app.zendatra.pairing.CtaViewModel as ZendaTraViewModel
import com.landevo.app.burger.supers.BaseActivity
import timber.log.Timber

class ZendaTraActivity : BaseActivity() {
    private var viewModel: ZendaTraViewModel? = null
    private var deviceId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grill_care)
        
        viewModel = ViewModelProvider(this)[ZendaTraViewModel::class.java]
        
        // Get device ID from intent if provided
        deviceId = intent.getIntExtra("device_id", -1)
        Timber.a.a("ZendaTraActivity.onCreate: deviceId = $deviceId")
        val care = ViewModelProvider(this)[com.landevo.app.grill.grill_care.ZendaTraViewModel::class.java]
        // The id is -1 when the intent has no "device_id" extra, and that value is still passed
        // on.
        care.getZendaTraData(deviceId, resources.displayMetrics.widthPixels)
        
        // Set up the grill care content
        viewModel?.let { vm ->
            findViewById<ComposeView>(R.id.zendaTraComposeView)?.apply {
                setViewCompositionStrategy(s0_2.b)
                setContent {
                    ZendaTraScreen(
                        viewModel = vm,
                        care = care,
                        onBackClick = { finish() }
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing in onStop frees the player whenever the activity leaves the screen, not only
        // when it is destroyed.
        viewModel?.releasePlayer()
    }
}
