// Stand-in for Jetpack Compose runtime (a plain renderer): the top-level runtime functions under the made-up
// class t_2 (updater, effects, state and flow helpers, composition locals).
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * L (updateChangedFlags) returns flags unchanged, unlike Compose, which rewrites their bits.
 */
object t_2 {
    /** updateChangedFlags */
    @JvmStatic fun L(flags: Int): Int = flags

    /** Updater.set(value, block): runs block(node, value) when the value is new. */
    @JvmStatic fun I(composer: Any?, value: Any?, block: Any?) {
        val c = composer as Composer
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            applyToNode(c, value, block)
        }
    }

    /** Updater.set for an Int value (the compound key hash). */
    @JvmStatic fun w(composer: Any?, value: Int, block: Any?) = I(composer, value, block)

    /** Updater.init(block): runs block(node) once, when the node is new. */
    @JvmStatic fun E(composer: Any?, block: Any?) {
        val c = composer as Composer
        if (c.inserting) applyToNode(c, Unit, block)
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyToNode(c: Composer, value: Any?, block: Any?) {
        // Runs block on the current node at once, where Compose queues it for the applier; with no
        // node, nothing runs.
        val node = (c as r_2).groupNode() ?: return
        when (block) {
            is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(node, value)
            is Function1<*, *> -> (block as Function1<Any?, Any?>).invoke(node)
        }
    }

    /** mutableStateOf(value) */
    @JvmStatic fun C(value: Any?): T0_2<Any?> = T0_2(value, structuralEqualityPolicy())

    /** derivedStateOf(calculation) */
    @JvmStatic fun r(calculation: Any?): e1_2<Any?> {
        @Suppress("UNCHECKED_CAST")
        val f = calculation as Function0<Any?>
        // Recomputes on each read, unlike Compose, which caches the result and tracks the states
        // it read.
        return object : e1_2<Any?> { override val value: Any? get() = f() }
    }

    /** snapshotFlow(block) */
    @JvmStatic fun J(block: Any?): Flow<Any?> {
        @Suppress("UNCHECKED_CAST")
        return snapshotFlow(block as Function0<Any?>)
    }

    /** rememberUpdatedState(value) */
    @JvmStatic fun G(value: Any?, composer: Any?): T0_2<Any?> {
        val c = composer as Composer
        val v = c.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val s = if (v is T0_2<*>) v as T0_2<Any?> else T0_2(value, structuralEqualityPolicy<Any?>()).also { c.updateRememberedValue(it) }
        s.value = value
        return s
    }

    /** currentCompositeKeyHash */
    @JvmStatic fun t(composer: Any?): Int = (composer as Composer).compoundKeyHash

    /** consume(local) */
    @JvmStatic fun D(composer: Any?, local: Any?): Any? = (composer as Composer).consume(local as CompositionLocal<*>)

    /** createCompositionCoroutineScope: the scope of this point of the composition. */
    @JvmStatic fun o(composer: Any?): CoroutineScope = RememberedCoroutineScope(effectScopeOf(composer as Composer))

    private fun rememberEffect(c: Composer, invalid: Boolean, make: () -> RememberObserver) {
        val v = c.rememberedValue()
        if (invalid || v === Composer.Empty) c.updateRememberedValue(make())
    }

    /** LaunchedEffect(key1, block) */
    @JvmStatic fun f(composer: Any?, key1: Any?, block: Any?) {
        val c = composer as Composer
        rememberEffect(c, c.changed(key1)) { LaunchedEffectImpl(effectScopeOf(c), block) }
    }

    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic fun g(key1: Any?, key2: Any?, block: Any?, composer: Any?) {
        val c = composer as Composer
        val invalid = c.changed(key1) or c.changed(key2)
        rememberEffect(c, invalid) { LaunchedEffectImpl(effectScopeOf(c), block) }
    }

    /** DisposableEffect(key1, effect) */
    @JvmStatic fun d(key1: Any?, effect: Any?, composer: Any?) {
        val c = composer as Composer
        rememberEffect(c, c.changed(key1)) { DisposableEffectImpl(effect) }
    }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic fun a(value: Any?, content: Any?, composer: Any?, changed: Int) {
        val c = composer as Composer
        c.startProviders(arrayOf(value as ProvidedValue<*>))
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(c, 6)
        c.endProviders()
    }

    /** StateFlow.collectAsState(context) */
    @JvmStatic fun m(flow: Any?, composer: Any?, changed: Int): T0_2<Any?> {
        @Suppress("UNCHECKED_CAST")
        val f = flow as StateFlow<Any?>
        return collect(f, f.value, EmptyCoroutineContext, composer as Composer)
    }

    /** Flow.collectAsState(initial, context) */
    @JvmStatic fun l(flow: Any?, initial: Any?, context: Any?, composer: Any?, changed: Int, defaults: Int): T0_2<Any?> {
        @Suppress("UNCHECKED_CAST")
        return collect(flow as Flow<Any?>, initial, (context as? CoroutineContext) ?: EmptyCoroutineContext, composer as Composer)
    }

    private fun collect(flow: Flow<Any?>, initial: Any?, context: CoroutineContext, c: Composer): T0_2<Any?> {
        val v = c.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val state = if (v is T0_2<*>) v as T0_2<Any?> else T0_2(initial, structuralEqualityPolicy<Any?>()).also { c.updateRememberedValue(it) }
        val block: suspend CoroutineScope.() -> Unit = {
            if (context == EmptyCoroutineContext) flow.collect { state.value = it }
            else withContext(context) { flow.collect { state.value = it } }
        }
        val invalid = c.changed(flow) or c.changed(context)
        rememberEffect(c, invalid) { LaunchedEffectImpl(effectScopeOf(c), block) }
        return state
    }
}
