@file:JvmName("ConnectionResetSteps")

package app.pairing.ui2

import app.grill.pairing.PairingViewModel
import kotlinx.coroutines.flow.update

/** The "unable to name the grill" dialog of the finishing step has been answered. */
fun dismissUnableToNameGrillDialog(viewModel: PairingViewModel) {
    viewModel.connectionUiStateFlow.update { it.copy(showUnableToNameGrillDialog = false) }
}
