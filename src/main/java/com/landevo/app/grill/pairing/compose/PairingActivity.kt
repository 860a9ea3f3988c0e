package com.landevo.app.grill.pairing.compose

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat

import androidx.compose.runtime.currentComposer
import app.pairing.ui2.PairingScreenContent

import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession

import app.grill.pairing.PairingViewModel

/**
 * PairingActivity — Compose host activity for the grill pairing flow.
 *
 * Draws edge-to-edge and delegates all rendering to `PairingScreenContent`,
 * backed by a [PairingViewModel] attached at Activity scope.
 */
class PairingActivity : ComponentActivity() {

    val viewModel: PairingViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so the Compose screen has to apply insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Runs on every onCreate, including recreation after a configuration change, while the
        // Activity-scoped view model stays the same instance.
        PairingViewModel.logPairingEntry()

        setContent {
            PairingScreenContent(this@PairingActivity, 0).invoke(currentComposer, 0)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairing still in progress without an associated device
        if (!isFinishing && PairingSession.controllerType != ControllerType.NONE && PairingSession.bleDevice == null) {
            PairingSession.sessionId.length
        }
    }
}
