// Stand-in for Jetpack Compose runtime (a plain renderer): the int and float states under their made-up names
// O0 and M0_2 (l() reads, m() writes; a write that changes the value recomposes).
package androidx.compose.runtime

open class O0(initial: Int) : MutableIntState {
    private val s = T0_2(initial, structuralEqualityPolicy())
    override var intValue: Int get() = s.value; set(v) { s.value = v }
    override var value: Int get() = s.value; set(v) { s.value = v }
    override fun component1(): Int = s.value
    override fun component2(): (Int) -> Unit = { s.value = it }
    fun l(): Int = s.value
    fun m(v: Int) { s.value = v }
}

open class M0_2(initial: Float) : MutableFloatState {
    private val s = T0_2(initial, structuralEqualityPolicy())
    override var floatValue: Float get() = s.value; set(v) { s.value = v }
    override var value: Float get() = s.value; set(v) { s.value = v }
    override fun component1(): Float = s.value
    override fun component2(): (Float) -> Unit = { s.value = it }
    fun l(): Float = s.value
    fun m(v: Float) { s.value = v }
}
