/*
 * Calls drawerState.c(), then onClose, so onClose runs only after that call returns.
 */
package app.pairing2

import androidx.compose.material3.SheetState

class DrawerCloseEffect(
    private val drawerState: SheetState,
    private val onClose: () -> Unit
) {

    suspend fun close() {
        drawerState.c()
        onClose()
    }
}
