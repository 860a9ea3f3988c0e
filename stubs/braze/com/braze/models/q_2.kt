// Stand-in for Braze's custom event model under its short name q_2: an event name and its properties.
package com.braze.models

class q_2(@JvmField val name: String, @JvmField val properties: Map<String, Any?> = emptyMap())
