/*
 * Handed to y.G1_2.d along with kind-22 lambda; PairingSheetContent remembers it as pointer
 * handler.
 */
package app.draggable

suspend fun androidx.compose.ui.input.pointer.PointerInputScope.SheetStateSetup() {
    y.G1_2.d(this, null, d1.ArgumentDecodingLambda(22))
}
