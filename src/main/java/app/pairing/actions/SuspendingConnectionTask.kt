/*
 * A suspending lambda that ignores its coroutine scope and calls connect with null on the given
 * ConnectionSource.
 */
package app.pairing.actions

import app.connection.ConnectionSource
import kotlinx.coroutines.CoroutineScope

class SuspendingConnectionTask(private val source: ConnectionSource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.connect(null)
    }
}
