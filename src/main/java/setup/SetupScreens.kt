package setup

import androidx.compose.ui.Modifier
import app.pairing3.PairingScreens

/*
 * The setup screens' composables in the compiled form their restart lambdas call them in; only
 * the scanner frame is called.
 */
object SetupScreens {

    /** The scanner frame's corner brackets, as the pairing screens draw them. */
    @JvmStatic
    fun paddedDivider(modifier: Modifier?, color: Long, strokeWidth: Float, cornerRadius: Float, cornerLength: Float, composer: Any?, changed: Int) {
        PairingScreens.paddedDivider(modifier, color, strokeWidth, cornerRadius, cornerLength, composer, changed)
    }
}
