// Stand-in for WorkManager 2.9's ConstraintController and its ConstraintTracker (the served 2.8.1 keeps their
// fields private) under the made-up names of package tracking: a tracker tells its listeners of a changed state and
// tracks only while it has listeners.
package tracking

fun interface ConstraintListener {
    fun onConstraintChanged(value: Any?)
}

abstract class ConstraintTracker {
    @JvmField val lock = Any()
    @JvmField val listeners = LinkedHashSet<ConstraintListener>()

    abstract fun stopTracking()
}

abstract class ConstraintController(@JvmField val tracker: ConstraintTracker)
