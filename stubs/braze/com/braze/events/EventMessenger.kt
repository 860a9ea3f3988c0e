// Stand-in for Braze's event messenger: the log message for an event published to its subscribers.
package com.braze.events

class EventMessenger {
    companion object {
        @JvmStatic
        fun describePublish(messenger: EventMessenger, eventClass: Class<*>, event: Any?): String =
            "Publishing cached event for class: ${eventClass.simpleName} and event $event"
    }
}
