package resources

import java.io.Closeable

/**
 * A resource held open for one run of the splash flow. startSplashFlow closes the current one
 * and opens a new one; closing twice does nothing more.
 */
class ResourceHolder private constructor() : Closeable {
    var closed = false
        private set

    override fun close() {
        closed = true
    }

    companion object {
        /** The holder of the current splash flow; starts as a fresh one. */
        var current: ResourceHolder = ResourceHolder()

        fun create(): ResourceHolder = ResourceHolder()
    }
}
