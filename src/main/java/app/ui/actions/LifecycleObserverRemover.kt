package app.ui.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.journeyapps.barcodescanner.CompoundBarcodeView

/**
 * Dispose action of the scanner's lifecycle effect: takes the observer off the owner's lifecycle and
 * pauses the barcode view the state holds (a null view is skipped). kind is the merged lambda's number.
 */
class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        (state.value as CompoundBarcodeView?)?.c()
    }
}
