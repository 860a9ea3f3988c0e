/*
 * Calls the suspending block on the value currently held in the reference.
 */
package app.runtime

import kotlin.jvm.internal.Ref

suspend inline fun RefInvokeContinuation(block: suspend (Any?) -> Any?, ref: Ref.ObjectRef<Any?>): Any? = block(ref.element)
