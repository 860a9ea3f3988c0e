// Stand-in for Room's invalidation tracking under the names the files use (package invalidation): the tracker's
// observers by key under its lock, each observed table set with its ids and names, and the multi-instance client
// that broadcasts invalidations to Room's invalidation service.
package invalidation

import androidx.room.IMultiInstanceInvalidationService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

class InvalidationDispatcher {
    val lock = ReentrantLock()
    val observers = LinkedHashMap<Any?, ObserverEntry>()
}

/** An observer of some tables, told their names when any of them changes. */
open class TableObserver(val tables: Array<String>, val client: InvalidationClient?)

class ObserverEntry(val observer: TableObserver, val tableIds: IntArray, val tableNames: Array<String>) {
    val singleTableSet: Set<String> = if (tableNames.isNotEmpty()) setOf(tableNames[0]) else emptySet()
}

class InvalidationClient(val clientId: Int, var service: IMultiInstanceInvalidationService?) {
    val stopped = AtomicBoolean(false)
}
