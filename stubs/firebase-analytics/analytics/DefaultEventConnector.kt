// Stand-in for Firebase's analytics connector (AnalyticsConnectorImpl) under the name this package gives it;
// like the other analytics stand-ins it records events and sends nothing.
package analytics

import android.os.Bundle

class DefaultEventConnector : EventConnector {
    @JvmField val events = ArrayList<Triple<String, String?, Bundle>>()

    override fun logEvent(origin: String, name: String?, params: Bundle) {
        events.add(Triple(origin, name, params))
    }
}
