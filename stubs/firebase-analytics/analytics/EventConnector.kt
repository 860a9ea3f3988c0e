// Stand-in for Firebase's analytics connector interface (AnalyticsConnector) under the name this package gives
// it.
package analytics

import android.os.Bundle

interface EventConnector {
    fun logEvent(origin: String, name: String?, params: Bundle)
}
