// Stand-in for Braze's event serializer under its short name a_2: b() is the log message for an event it could not
// serialize.
package com.braze.models.outgoing.event

import com.braze.models.q_2

object a_2 {
    @JvmStatic
    fun b(event: q_2): String = "Caught exception creating Braze event Json: ${event.name}"

    @JvmStatic
    fun b(key: String, type: com.braze.enums.g_2): String = "Property $key is not of type ${type.name}"

    @JvmStatic
    fun b(key: String, values: Array<String>): String = "Property $key is not one of ${values.joinToString()}"
}
