// Stand-in for Jetpack Compose runtime (a plain renderer): effects. They run on the composition's scope
// (Dispatchers.Main), which is cancelled when the host goes away.
@file:JvmName("EffectsKt")
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a suspend block given as a plain two-argument function (receiver, continuation). One of the
 * project's compiled suspend lambdas (nd.i) takes the project's own continuation type: it runs in place. */
suspend fun runSuspendBlock(block: Any?, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
    @Suppress("UNCHECKED_CAST")
    (block as Function2<Any?, Any?, Any?>).invoke(receiver, if (block is nd.i) null else cont)
}

/** A launched effect: starts its block when remembered, cancels it when forgotten. */
class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: Any?) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch { runSuspendBlock(block, this) }
    }
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel(); job = null }
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() { onDisposeEffect() }
    }
}
interface DisposableEffectResult { fun dispose() }

private val InternalDisposableEffectScope = DisposableEffectScope()

class DisposableEffectImpl(private val effect: Any?) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null
    override fun onRemembered() {
        @Suppress("UNCHECKED_CAST")
        onDispose = (effect as Function1<DisposableEffectScope, Any?>).invoke(InternalDisposableEffectScope) as? DisposableEffectResult
    }
    override fun onForgotten() { onDispose?.dispose(); onDispose = null }
    override fun onAbandoned() {}
}

fun effectScopeOf(composer: Composer): CoroutineScope {
    val c = composer as? r_2
    return c?.composition?.effectScope ?: CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
}

private fun Composer.rememberEffect(invalid: Boolean, make: () -> RememberObserver) {
    val v = rememberedValue()
    if (invalid || v === Composer.Empty) updateRememberedValue(make())
}

@Composable @NonRestartableComposable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    c.rememberEffect(c.changed(key1)) { LaunchedEffectImpl(effectScopeOf(c), block) }
}
@Composable @NonRestartableComposable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    c.rememberEffect(c.changed(key1) or c.changed(key2)) { LaunchedEffectImpl(effectScopeOf(c), block) }
}
@Composable @NonRestartableComposable
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    c.rememberEffect(c.changed(key1) or c.changed(key2) or c.changed(key3)) { LaunchedEffectImpl(effectScopeOf(c), block) }
}
@Composable @NonRestartableComposable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    var invalid = false
    for (k in keys) invalid = invalid or c.changed(k)
    c.rememberEffect(invalid) { LaunchedEffectImpl(effectScopeOf(c), block) }
}

@Composable @NonRestartableComposable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val c = currentComposer
    c.rememberEffect(c.changed(key1)) { DisposableEffectImpl(effect) }
}
@Composable @NonRestartableComposable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val c = currentComposer
    c.rememberEffect(c.changed(key1) or c.changed(key2)) { DisposableEffectImpl(effect) }
}
@Composable @NonRestartableComposable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val c = currentComposer
    var invalid = false
    for (k in keys) invalid = invalid or c.changed(k)
    c.rememberEffect(invalid) { DisposableEffectImpl(effect) }
}

@Composable @NonRestartableComposable
fun SideEffect(effect: () -> Unit) {
    currentComposer.recordSideEffect(effect)
}

/** A scope that lives as long as the composition point that remembers it. */
class RememberedCoroutineScope(private val parent: CoroutineScope) : CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext =
        parent.coroutineContext + kotlinx.coroutines.SupervisorJob(parent.coroutineContext[Job])
    override fun onRemembered() {}
    override fun onForgotten() { coroutineContext.cancel() }
    override fun onAbandoned() { coroutineContext.cancel() }
}

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val c = currentComposer
    return remember { RememberedCoroutineScope(effectScopeOf(c)) }
}

/**
 * The given coroutineContext is ignored here, and the scope always comes from the composer's
 * effect scope. In Compose, the given context is used to build the scope.
 */
fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope =
    RememberedCoroutineScope(effectScopeOf(composer))
