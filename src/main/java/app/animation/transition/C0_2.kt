@file:JvmName("C0_2")

package app.animation.transition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/** Change callback passed along when observing reads of a transition state. */
@JvmField
val a = ob.a_2(25)

/** Read observer, created on first use without synchronization. */
@JvmField
val b: Lazy<r0.u_2> = lazy(LazyThreadSafetyMode.NONE, t6.b_2(8))

/**
 * Applies new values to [animation]: both values while [y0_2.h] holds,
 * otherwise only the target value.
 */
@Composable
fun <T, V : s_2> a(
    transition: y0_2<*>,
    animation: w0_2<T, V>,
    initialValue: T,
    targetValue: T,
    animationSpec: B_2<T>,
) {
    if (transition.h()) {
        animation.j(initialValue, targetValue, animationSpec)
    } else {
        animation.k(targetValue, animationSpec)
    }
}

/**
 * Remembers a deferred animation of [transition]; while [y0_2.h] holds, its
 * current data is refreshed from the transition's segment.
 */
@Composable
fun <S, T, V : s_2> b(
    transition: y0_2<S>,
    typeConverter: E0_2<T, V>,
    label: String = "DeferredAnimation",
): t0_2<T, V> {
    // Keyed only on transition, so a changed converter or label alone does not create a new
    // animation.
    val animation = remember(transition) {
        t0_2(transition, typeConverter, label)
    }
    DisposableEffect(animation, remember(transition, animation) { i7.d_2(16, transition, animation) })
    // While h holds, initial value, target value and spec are recomputed from the segment on every
    // recomposition.
    if (transition.h()) {
        val data = animation.b.value
        if (data != null) {
            val owner = animation.c
            val initialValue = data.c.invoke(owner.f().b())
            val targetValue = data.c.invoke(owner.f().c())
            val spec = data.b.invoke(owner.f())
            data.a.j(initialValue, targetValue, spec)
        }
    }
    return animation
}

/**
 * Remembers an animation of [transition], created without read observation,
 * and keeps its values up to date.
 */
@Composable
fun <S, T, V : s_2> c(
    transition: y0_2<S>,
    initialValue: T,
    targetValue: T,
    animationSpec: B_2<T>,
    typeConverter: E0_2<T, V>,
): w0_2<T, V> {
    val animation = remember(transition) {
        // The previous state is restored in finally, so it comes back even when building the
        // vector or animation throws.
        val snapshot = r0.q_2.f()
        val readObserver = snapshot?.e()
        val previous = r0.q_2.k(snapshot)
        try {
            val vector = typeConverter.a.invoke(targetValue)
            vector.d()
            w0_2(transition, initialValue, vector, typeConverter)
        } finally {
            r0.q_2.n(snapshot, previous, readObserver)
        }
    }
    // Runs on every recomposition, not only at creation, so new initial and target values reach
    // the animation.
    a(transition, animation, initialValue, targetValue, animationSpec)
    DisposableEffect(animation, remember(transition, animation) { i7.d_2(14, transition, animation) })
    return animation
}

/**
 * Remembers a transition driven by [transitionState]. For an [h0_2] state,
 * changes of its values are handed to [runDeferredTransition].
 */
@Composable
fun <S> d(transitionState: B2.g_2<S>, label: String?): y0_2<S> {
    val transition = remember(transitionState) {
        val snapshot = r0.q_2.f()
        val readObserver = snapshot?.e()
        val previous = r0.q_2.k(snapshot)
        try {
            y0_2(transitionState, null, label)
        } finally {
            r0.q_2.n(snapshot, previous, readObserver)
        }
    }
    if (transitionState is h0_2<*>) {
        // A change to either key cancels the running effect and starts a new one.
        LaunchedEffect(transitionState.d.value, transitionState.c.value) {
            runDeferredTransition(transitionState)
        }
    } else {
        transition.a(transitionState.v())
    }
    DisposableEffect(transition, remember(transition) { z0_2(transition, 1) })
    return transition
}

/** Remembers a transition that follows [targetState]. */
@Composable
fun <S> e(targetState: S, label: String? = null): y0_2<S> {
    // Created once per call site with no keys; later targets reach it only through the call below.
    val transition = remember {
        y0_2(N_2(targetState), null, label)
    }
    transition.a(targetState)
    DisposableEffect(transition, remember { z0_2(transition, 0) })
    return transition
}
