/*
 * Acts as a no-argument action whose behavior the variant selects: 0 launches FullScreenSheetHide
 * in the scope, 1 launches PartialSheetHide, and the two-state constructor (variant 2) sets
 * loading to true and clears the error. The two fields hold either a scope and a callback or two
 * states, depending on the constructor.
 */
package app.pairing2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class HideOrRetryAction private constructor(
    private val variant: Int,
    private val scopeOrState: Any?,
    private val callbackOrState: Any?
) : () -> Unit {

    /**
     * The variant passed here must be 0 or 1; any other value reaches the retry branch, whose
     * casts expect MutableState fields.
     */
    constructor(
        scope: CoroutineScope,
        onHide: () -> Unit,
        variant: Int
    ) : this(variant, scope, onHide)

    constructor(
        isLoading: MutableState<Boolean>,
        error: MutableState<*>
    ) : this(2, isLoading, error)

    override fun invoke() {
        when (variant) {
            0 -> {
                (scopeOrState as CoroutineScope).launch(
                    block = FullScreenSheetHide(callbackOrState as () -> Unit, null)
                )
            }
            1 -> {
                (scopeOrState as CoroutineScope).launch(
                    block = PartialSheetHide(callbackOrState as () -> Unit, null)
                )
            }
            else -> {
                // Retry: mark as loading again and clear the previous error
                (scopeOrState as MutableState<Boolean>).value = true
                (callbackOrState as MutableState<Any?>).value = null
            }
        }
    }
}
