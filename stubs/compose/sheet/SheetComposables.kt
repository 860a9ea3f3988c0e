// Stand-in for Material 3 (a plain renderer): ModalBottomSheet in compiled form under made-up names; the sheet
// shows its content unless its state is hidden.
package sheet

typealias SheetState = androidx.compose.material3.SheetState
typealias SheetProperties = androidx.compose.material3.ModalBottomSheetProperties

object SheetComposables {
    @JvmStatic fun sheet(state: SheetState, onDismiss: () -> Unit, content: (Any?, Any?) -> Any?, composer: Any?, changed: Int) {
        if (state.isVisible) content(composer, 0)
    }
}
