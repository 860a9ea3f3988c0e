// Stand-in for Segment (analytics): the client's settings.
package com.segment.analytics.kotlin.core

class Configuration(val writeKey: String, val application: Any? = null) {
    var trackApplicationLifecycleEvents: Boolean = false
    var trackDeepLinks: Boolean = false
    var flushAt: Int = 20
}
