package app.callbacks

/**
 * A merged one-argument callback: role 12 hands a probe section's value (the page it opens) on to the probes
 * screen's callback.
 */
class CallbackAdapter(@JvmField val role: Int, @JvmField val target: Any?) : app.functions.Function1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (role) {
            12 -> (target as (Any?) -> Any?).invoke(p1)
            else -> throw IllegalStateException("CallbackAdapter role $role")
        }
        return app.runtime2.Unit.INSTANCE
    }
}
