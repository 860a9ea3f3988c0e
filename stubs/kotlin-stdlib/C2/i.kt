// Stand-in for Kotlin's exception helpers under the short name i (package C2): d is addSuppressed.
package C2

object i {
    @JvmStatic
    fun d(exception: Throwable, suppressed: Throwable) {
        if (exception !== suppressed) exception.addSuppressed(suppressed)
    }
}
