package app.runtime

import kotlin.jvm.internal.Ref

/** Stores the session's result in [ref]. */
suspend inline fun AssignRefContinuation(ref: Ref.ObjectRef<Any?>, session: PairingSession) {
    // Suspends until acquire returns. If acquire throws, ref keeps its old element.
    ref.element = session.acquire()
}
