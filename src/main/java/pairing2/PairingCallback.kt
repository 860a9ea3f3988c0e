/*
 * Handles one incoming value in a way chosen by mode: 0 stores a pairing token and calls
 * connectToGrill2, 1 stores a session id and sends it through the owner's event handler, and any
 * other mode rounds a nullable location and requests a pairing session with it.
 */
package pairing2

import android.location.Location
import com.landevo.app.grill.pairing.model.PairingSession
import app.pairing.actions.PairingEventHandler
import app.pairing2.LabelAction
import java.util.Locale

class PairingCallback(
    private val owner: BlePairingHelper,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val pairingToken = value as String
                PairingSession.pairingToken = pairingToken
                owner.connectToGrill2()
            }

            1 -> {
                val sessionId = value as String
                val callbacks = owner.callbacks
                PairingSession.sessionId = sessionId
                (callbacks!!.onEvent as PairingEventHandler).invoke(LabelAction(sessionId, 29))
            }

            else -> {
                val location = value as Location?
                val formattedLat = if (location == null) {
                    null
                } else {
                    String.format(Locale.US, "%.6f", location.latitude).toDouble()
                }
                val formattedLng = if (location == null) {
                    null
                } else {
                    String.format(Locale.US, "%.6f", location.longitude).toDouble()
                }
                owner.requestPairingSession(formattedLat, formattedLng)
            }
        }
    }
}
