package cleanup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.journeyapps.barcodescanner.CompoundBarcodeView

/**
 * The clean-up of a disposable effect; kind picks what it undoes. Kind 14 pauses the barcode
 * scanner view held in target (a MutableState), the one the effect resumed; a null view is skipped.
 */
class CleanupAction(
    private val kind: Int,
    private val target: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            14 -> ((target as MutableState<*>).value as CompoundBarcodeView?)?.c()
        }
    }
}
