// Stand-in for Jetpack Compose foundation's MutableInteractionSource under the made-up name state.ChipState (a plain
// renderer): a chip's interaction source, handed on; no interactions are emitted.
package state

open class ChipState
