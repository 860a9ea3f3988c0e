package app.common.actions

/** A click that runs its action; role is the merged lambda's number (13: the panel's hide). */
class IndexedAction(
    @JvmField val role: Int,
    @JvmField val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action()
}
