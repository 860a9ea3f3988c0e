// Stand-in for Braze's event properties (BrazeProperties): the properties an event or purchase carries, kept as given.
package com.braze.models.outgoing

class BrazeProperties(@JvmField val properties: MutableMap<String, Any?> = LinkedHashMap()) {
    fun addProperty(key: String, value: Any?): BrazeProperties = apply { properties[key] = value }
}
