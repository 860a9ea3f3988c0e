package app.pairing2

import app.compose.lambda.i2

class DrawerCloseEffect(
    private val drawerState: i2,
    private val onClose: () -> Unit
) {

    /**
     * onClose runs only after drawerState.c() returns; if that call throws, onClose is skipped.
     */
    suspend fun close() {
        drawerState.c()
        onClose()
    }
}
