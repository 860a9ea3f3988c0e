package failures

import timber.log.Timber

/**
 * Error callback that only logs: a failed command or request is reported to the log and nothing else
 * changes. kind tells the callers' uses apart.
 */
class FailureHandler(val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        handleFailure(error)
    }

    fun handleFailure(error: Throwable?) {
        Timber.a.e(error)
    }
}
