package errors

/** A request's answer handed to [callback] (kind 26: a note update's answer). */
class ErrorConsumer(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = callback(result)
}
