package app.chef

class FunctionAdapter(
    private val kind: Int,
    function: Function1<*, *>
) : io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.Predicate<Any?> {

    /**
     * The cast is unchecked, so an argument of the wrong type fails only when the function runs.
     */
    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any?) -> Any?

    override fun accept(value: Any?) {
        function(value)
    }

    override fun test(value: Any): Boolean = function(value) as Boolean

    override fun apply(value: Any): Any? {
        // Kind 24 wraps a function whose result is ignored and always maps to true
        if (kind == 24) {
            function(value)
            return true
        }
        return function(value)
    }
}
