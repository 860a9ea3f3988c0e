package app.ui.common

/**
 * Semantics blocks by role. Role 0 is ProfileHeaderCard's inner row (icon and texts), whose semantics merge its
 * children into one element; the block itself sets no property. Roles 8 and 9 are the review form's comment and
 * title placeholders, which set none either.
 */
class RowSemanticsLambda(@JvmField val role: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) = Unit
}
