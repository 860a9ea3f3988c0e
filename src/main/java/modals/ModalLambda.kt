package modals

/**
 * Semantics blocks by role. Role 29 is app.ui.common.ActionRow's column, whose semantics merge the tile and the
 * caption into one element; the block itself sets no property.
 */
class ModalLambda(@JvmField val role: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) = Unit
}
