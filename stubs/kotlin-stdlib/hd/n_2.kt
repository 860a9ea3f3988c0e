// Stand-in for Kotlin's Result under its short name n_2 (package hd), for Java callers that get a boxed Result
// (a flow of Result values): unbox gives the success value, or the Result itself when it failed; a gives the
// exception of such an unboxed value, or null for a success value.
package hd

object n_2 {
    @JvmStatic
    fun unbox(result: Any?): Any? {
        val r = result as Result<*>
        return if (r.isSuccess) r.getOrNull() else r
    }

    @JvmStatic
    fun a(value: Any?): Throwable? = if (value is Result<*>) value.exceptionOrNull() else null
}
