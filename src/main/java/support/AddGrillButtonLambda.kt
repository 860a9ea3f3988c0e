package support

/**
 * Click handlers by role that run the action they were made with: 14 AddGrillButton's card click, 16 UserAvatar's
 * click.
 */
class AddGrillButtonLambda(@JvmField val role: Int, @JvmField val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
