package defaults

/** Default actions by role; role 21 (a default click, as UserAvatar's and UserStats' defaulted clicks) does nothing. */
class NoOpLambda(@JvmField val role: Int) : () -> Unit {
    override fun invoke() = Unit
}
