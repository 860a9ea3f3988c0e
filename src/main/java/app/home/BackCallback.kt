package app.home

/**
 * A callback handed to code that calls back with no value or with one; it passes the call on to
 * [target]. kind tells which caller built it. Its arity is the target's, as a cast to a function type checks.
 */
@Suppress("UNCHECKED_CAST")
class BackCallback(val kind: Int, val target: Function<*>) : kotlin.jvm.internal.Lambda<Any?>(if (target is Function1<*, *>) 1 else 0), () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (target) {
        is Function0<*> -> target.invoke()
        else -> (target as (Any?) -> Any?).invoke(null)
    }

    override fun invoke(p1: Any?): Any? = when (target) {
        is Function1<*, *> -> (target as (Any?) -> Any?).invoke(p1)
        else -> (target as () -> Any?).invoke()
    }
}
