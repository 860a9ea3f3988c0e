package com.landevo.app.grill.pairing.d_finishing_up

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.landevo.app.R
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.showPairingStep
import com.landevo.app.segment.GrillPairSegment

/**
 * Last pairing screen: waits until the new grill reports connected on its MQTT topic
 * (GrillConnectionObserver), then enables Done, which records the completed pairing, clears the
 * session and returns to the main screen.
 */
class FinishingUpActivity : BaseActivity() {

    /** Set by GrillConnectionObserver the first time the grill reports connected. */
    var clientHasConnected = false

    private var doneButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doneButton = showPairingStep(
            getString(R.string.pair_grill_connect_wait_lan_connect),
            null,
            getString(R.string.done),
            { finishPairing() }
        ).apply { isEnabled = false }
        GrillCache.topicObservable.subscribe(GrillConnectionObserver(this))
        GrillCache.signalGrillUpdates()
    }

    fun setLoadingComplete() {
        runOnUiThread { doneButton?.isEnabled = true }
    }

    private fun finishPairing() {
        when (PairingSession.controllerType) {
            ControllerType.GOOEY -> GrillPairSegment.trackGrillPairingCompleted(GrillPairSegment.GrillPairingSubtype.GOOEY)
            ControllerType.MAJORA -> GrillPairSegment.trackGrillPairingCompleted(GrillPairSegment.GrillPairingSubtype.MAJORA)
            ControllerType.LINK_AC_SAMUS -> GrillPairSegment.trackGrillPairingCompleted(GrillPairSegment.GrillPairingSubtype.LINK_AC_SAMUS)
            else -> {}
        }
        PairingSession.clearAllData()
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is blocked while pairing finishes.
    }
}
