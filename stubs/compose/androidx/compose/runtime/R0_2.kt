// Stand-in for Jetpack Compose runtime (a plain renderer): the long state under its made-up name R0_2
// (l() reads, m() writes; a write that changes the value recomposes), beside O0 (int) and M0_2 (float).
package androidx.compose.runtime

open class R0_2(initial: Long) : MutableLongState {
    private val s = T0_2(initial, structuralEqualityPolicy())
    override var longValue: Long get() = s.value; set(v) { s.value = v }
    override var value: Long get() = s.value; set(v) { s.value = v }
    override fun component1(): Long = s.value
    override fun component2(): (Long) -> Unit = { s.value = it }
    fun l(): Long = s.value
    fun m(v: Long) { s.value = v }
}
