package app.bluetooth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.pairing.actions.PairingComponentsKt
import com.landevo.app.R

/**
 * The picture of a Bluetooth information step (a column content taking scope, composer and changed):
 * role 11 asking to turn Bluetooth on, 12 asking for the permissions, 13 Bluetooth switched off.
 */
class PairingImageContent(private val role: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val image = when (role) {
            12 -> R.drawable.ic_pairing_bluetooth_item
            else -> R.drawable.ic_bluetooth
        }
        PairingComponentsKt.compose(composer) {
            Image(painterResource(image), contentDescription = null, modifier = Modifier.fillMaxWidth())
        }
        return Unit
    }
}
