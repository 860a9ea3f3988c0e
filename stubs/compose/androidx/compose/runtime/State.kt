// Stand-in for Jetpack Compose runtime (a plain renderer): state objects. A write that changes the value
@file:JvmName("SnapshotStateKt")
// schedules recomposition of every live composition (on the main looper).
package androidx.compose.runtime

import kotlin.reflect.KProperty

@Stable interface State<out T> { val value: T }
@Stable interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}
@Stable interface IntState : State<Int> { val intValue: Int }
@Stable interface MutableIntState : IntState, MutableState<Int> { override var intValue: Int }
@Stable interface FloatState : State<Float> { val floatValue: Float }
@Stable interface MutableFloatState : FloatState, MutableState<Float> { override var floatValue: Float }
@Stable interface LongState : State<Long> { val longValue: Long }
@Stable interface MutableLongState : LongState, MutableState<Long> { override var longValue: Long }
@Stable interface DoubleState : State<Double> { val doubleValue: Double }
@Stable interface MutableDoubleState : DoubleState, MutableState<Double> { override var doubleValue: Double }

/**
 * There is no merge method here. In Compose, the policy also has merge, which by default returns
 * null, so conflicting writes fail to apply.
 */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

private object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}
private object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}
private object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

@Suppress("UNCHECKED_CAST") fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST") fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEqualityPolicy as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST") fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    T0_2(value, policy)

fun mutableIntStateOf(value: Int): MutableIntState = O0(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = M0_2(value)
fun mutableLongStateOf(value: Long): MutableLongState = R0_2(value)
fun mutableDoubleStateOf(value: Double): MutableDoubleState = DoubleStateImpl(T0_2(value))

internal class IntStateImpl(private val s: T0_2<Int>) : MutableIntState {
    override var intValue: Int get() = s.value; set(v) { s.value = v }
    override var value: Int get() = s.value; set(v) { s.value = v }
    override fun component1() = s.value
    override fun component2(): (Int) -> Unit = { s.value = it }
}
internal class FloatStateImpl(private val s: T0_2<Float>) : MutableFloatState {
    override var floatValue: Float get() = s.value; set(v) { s.value = v }
    override var value: Float get() = s.value; set(v) { s.value = v }
    override fun component1() = s.value
    override fun component2(): (Float) -> Unit = { s.value = it }
}
internal class DoubleStateImpl(private val s: T0_2<Double>) : MutableDoubleState {
    override var doubleValue: Double get() = s.value; set(v) { s.value = v }
    override var value: Double get() = s.value; set(v) { s.value = v }
    override fun component1() = s.value
    override fun component2(): (Double) -> Unit = { s.value = it }
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }
operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue
operator fun MutableLongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) { longValue = value }

/** A state computed from others each time it is read. */
private class DerivedState<T>(private val calculation: () -> T) : State<T>, e1_2<T> {
    /**
     * The value is recomputed on every read with no caching. In Compose, a derived state caches
     * its result and recomputes only after a state it read has changed.
     */
    override val value: T get() = calculation()
}
fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)
/**
 * The policy is ignored here. In Compose, it decides whether a recomputed value counts as a change
 * for readers.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedState(calculation)

fun <T> mutableStateListOf(vararg elements: T): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(elements) }
fun <T> List<T>.toMutableStateList(): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(this) }
fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>().also { it.putAll(pairs) }
