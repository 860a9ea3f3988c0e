package app.adapters

/**
 * A session-refresh failure handler (kind 21): hands the error to the wrapped failure callback.
 */
class FailureCallback(val kind: Int, val target: Any?) : (Throwable) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Throwable): Any? = (target as (Any?) -> Any?).invoke(error)
}
