// Stand-in for an atomic counter under its made-up name a_2 (package n0): get() reads it.
package n0

open class a_2 {
    private val value = java.util.concurrent.atomic.AtomicInteger()

    fun get(): Int = value.get()
}
