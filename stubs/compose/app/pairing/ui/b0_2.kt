// Stand-in for Jetpack Compose UI's semantics modifier node under its made-up name b0_2: p marks that it merges its
// descendants' semantics, o applies its semantics to a receiver (a node with none applies nothing).
package app.pairing.ui

open class b0_2 {
    @JvmField var p: Boolean = false

    open fun o(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {}
}
