package app.chef

/**
 * The chef screen's load effect (a launched effect keyed on the chef's id): loads that chef into the
 * view model when it runs. It completes in place, without suspending.
 */
class LoadChefCoroutine(
    private val viewModel: ChefViewModel,
    private val chefId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (chefId != null) {
            viewModel.loadChef(chefId)
        }
        return Unit
    }
}
