// Stand-in for Google Analytics for Firebase's session manager (measurement internals) under the made-up name
// SessionTracker: runs on the runtime's worker thread.
package app.measurement

open class SessionTracker(@JvmField val runtime: MeasurementRuntime) : RuntimeComponent() {
    @JvmField var workerThread: Thread? = null

    fun checkOnWorkerThread() {
        val worker = workerThread
        check(worker == null || worker === Thread.currentThread()) { "Call expected from worker thread" }
    }
}
