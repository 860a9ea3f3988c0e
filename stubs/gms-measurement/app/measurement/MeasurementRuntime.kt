// Stand-in for Google Analytics for Firebase's runtime (measurement internals) under the made-up name
// MeasurementRuntime: its stored preferences (session times and flags), its log, its event logger and its session
// state; the check functions fail on a component that is missing or not initialized.
package app.measurement

import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

open class MeasurementRuntime {
    @JvmField val prefs: Prefs = Prefs()
    @JvmField val log: MeasurementLog = MeasurementLog()
    @JvmField val eventLogger: EventLogger = EventLogger()
    private val sessionState = SessionState()
    @JvmField var enabled: Boolean = true

    fun isEnabled(): Boolean = enabled

    fun sessionState(): SessionState = sessionState

    /** Session values kept between launches; a session expires after 30 minutes without activity. */
    open class Prefs : RuntimeComponent() {
        @JvmField val newSessionPending = AtomicBoolean(false)
        @JvmField val lastActivityTime = AtomicLong(0L)
        @JvmField val sessionId = AtomicLong(0L)
        @JvmField val firstForegroundReason = AtomicReference<String?>(null)
        @JvmField var sessionTimeoutMillis: Long = 30 * 60 * 1000L

        init { initialized = true }

        fun isSessionExpired(time: Long): Boolean = time - lastActivityTime.get() > sessionTimeoutMillis
    }

    open class MeasurementLog : RuntimeComponent() {
        @JvmField val verbose = Level(Log.VERBOSE, this)

        init { initialized = true }

        fun getLogTag(): String = "FA"

        class Level(private val priority: Int, private val owner: MeasurementLog) {
            fun log(message: String) {
                Log.println(priority, owner.getLogTag(), message)
            }

            fun log(value: Any?, message: String) {
                Log.println(priority, owner.getLogTag(), "$message: $value")
            }
        }
    }

    /** Logs events and sets user properties (kept in memory here). */
    open class EventLogger : RuntimeComponent() {
        @JvmField val events = ArrayList<Pair<String, Bundle>>()
        @JvmField val userProperties = HashMap<String, Any?>()

        init { initialized = true }

        fun logEvent(time: Long, params: Bundle, origin: String, name: String) {
            events.add(name to Bundle(params).apply { putLong("_et_time", time); putString("_o", origin) })
        }

        fun setUserProperty(time: Long, value: Any?, origin: String, name: String) {
            userProperties[name] = value
        }
    }

    /** The state of the running session; reset clears it. */
    open class SessionState {
        @JvmField var eventCount: Long = 0L

        fun reset() {
            eventCount = 0L
        }
    }

    companion object {
        @JvmStatic fun checkPrefs(component: RuntimeComponent?) = checkComponent(component)
        @JvmStatic fun checkLog(component: RuntimeComponent?) = checkComponent(component)
        @JvmStatic fun checkEventLogger(component: RuntimeComponent?) = checkComponent(component)

        private fun checkComponent(component: RuntimeComponent?) {
            checkNotNull(component) { "Component not created" }
            check(component.initialized) { "Component not initialized" }
        }
    }
}
