@file:JvmName("C0_2")

package app.animation.transition

// Compose animation-core's Transition functions (a: the animation value update, b: createDeferredAnimation,
// c: the transition animation, d: rememberTransition over a seekable state, e: updateTransition) are left out:
// nothing in the app calls them, the Compose stand-in runs its own. The seekable-state read observer fields a and b
// that DeferredTransitionRunner reads are the stand-in's (SeekableState.kt).
