package app.pairing2

import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the full-screen sheet is hidden: the sheet's owner is told through onHide. completion is the
 * decompiled lambda's continuation slot and is not used.
 */
class FullScreenSheetHide(
    private val onHide: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onHide()
    }
}
