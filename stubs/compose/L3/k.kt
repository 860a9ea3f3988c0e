// Stand-in for Navigation Compose's visible-entries observer under its made-up name k (package L3): it keeps a
// back-stack entry in the visible list while it is started (ON_START adds it, ON_STOP removes it); in inspection mode
// the entry is shown at once.
package L3

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class k(
    private val inspection: Boolean,
    private val visibleEntries: SnapshotStateList<*>,
    private val entry: Any?,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val entries = visibleEntries as SnapshotStateList<Any?>
        if (inspection && !entries.contains(entry)) entries.add(entry)
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) entries.add(entry)
        if (event == Lifecycle.Event.ON_STOP) entries.remove(entry)
    }
}
