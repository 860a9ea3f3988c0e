package actions

/**
 * Success callback of a sent grill command (kind 7): reports success to the caller's callback.
 */
class CallbackLambda(val kind: Int, val target: Any?, val callback: Any?) : () -> Unit {
    override fun invoke() {
        (callback as wd.a_2).invoke()
    }
}
