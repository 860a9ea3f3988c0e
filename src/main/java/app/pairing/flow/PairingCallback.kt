/*
 * Stores one pairing step's result in PairingSession and then hands a route to navController. Kind
 * 0 saves the ControllerType and passes pre_pairing_checkpoint to q_2.g, and every other kind
 * saves the serial string.
 */
package app.pairing.flow

import K3.E_2
import K3.q_2
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession

class PairingCallback(val navController: E_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val selectedType = o as ControllerType
            PairingSession.controllerType = selectedType
            q_2.g(navController, "pre_pairing_checkpoint")
            Unit
        }
        else -> {
            val scannedSerial = o as String
            PairingSession.serialNumber = scannedSerial
            // Through ActionLambda(5), this pops up to enter_serial_number inclusively.
            val actionable = ActionLambda(15)
            navController.f("enter_serial_number", actionable)
            Unit
        }
    }
}
