// Stand-in for Jetpack Compose runtime (a plain renderer): composition locals, provided down the groups.
@file:JvmName("CompositionLocalKt")
package androidx.compose.runtime

@Stable
abstract class CompositionLocal<T> internal constructor(defaultFactory: () -> T) {
    internal val default: Lazy<T> = lazy(defaultFactory)
    val current: T
        @Composable @ReadOnlyComposable get() = currentComposer.consume(this)
}

@Stable
open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /**
     * This stub always overrides the value. In Compose, providesDefault provides the value only
     * when no value for the local is already provided above it.
     */
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /** provides (made-up name) */
    fun a(value: Any?): ProvidedValue<T> {
        @Suppress("UNCHECKED_CAST")
        return ProvidedValue(this, value as T)
    }
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

/**
 * The policy is ignored here. In Compose, it decides whether a newly provided value counts as a
 * change.
 */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(), defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)
fun <T> compositionLocalWithComputedDefaultOf(defaultComputation: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultComputation)

interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T
}

/** The locals in force (made-up name j0_2 for PersistentCompositionLocalMap). */
class j0_2 internal constructor(private val map: Map<CompositionLocal<*>, Any?>) : CompositionLocalMap {
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: CompositionLocal<T>): T = if (map.containsKey(key)) map[key] as T else key.default.value
    override fun <T> get(key: CompositionLocal<T>): T = read(key)
    fun with(values: Array<out ProvidedValue<*>>): j0_2 {
        val m = LinkedHashMap(map)
        for (v in values) m[v.compositionLocal] = v.value
        return j0_2(m)
    }
    companion object {
        @JvmField val EMPTY = j0_2(emptyMap())
    }
}

typealias PersistentCompositionLocalMap = j0_2

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.startProviders(values)
    content()
    currentComposer.endProviders()
}

@Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.startProviders(arrayOf(value))
    content()
    currentComposer.endProviders()
}
