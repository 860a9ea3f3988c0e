// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its short name Hd.g_2: a cancellable
// continuation; here it wraps the one suspendCancellableCoroutine hands out, so Java callbacks can resume it.
package Hd

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class g_2<in T>(private val delegate: CancellableContinuation<T>) : CancellableContinuation<T> by delegate
