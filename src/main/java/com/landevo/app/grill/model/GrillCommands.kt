package com.landevo.app.grill.model

import java.util.Locale

object GrillCommands {
    private const val FIVE_DIGIT_FORMAT = "%05d"
    private const val THREE_DIGIT_FORMAT = "%03d"

    private const val ACCESSORY_VALUE = 10
    /**
     * This is already three digits, so the command is "112,060".
     */
    private const val REALTIME_UPDATE_INTERVAL = "060"

    fun temperatureCommand(temperature: Int): String {
        // The temperature is zero-padded to three ASCII digits: 225 gives "11,225" and 5 gives
        // "11,005"; values above 999 widen rather than truncate.
        return String.format(Locale.US, CommandCode.SET_TEMPERATURE.value + ",$THREE_DIGIT_FORMAT", temperature)
    }

    fun grillTimerCommand(seconds: Int): String {
        // Seconds are zero-padded to five digits: 3600 gives "12,03600".
        return String.format(Locale.US, CommandCode.SET_GRILL_TIMER.value + ",$FIVE_DIGIT_FORMAT", seconds)
    }

    fun cookCycleCommand(cycle: Int): String {
        // No padding is applied here: cycle 3 gives "31,3".
        return "${CommandCode.SET_COOK_CYCLE.value},$cycle"
    }

    fun deleteCookCycleCommand(slot: Int): String {
        return "${CommandCode.DELETE_COOK_CYCLE.value},$slot"
    }

    fun probeAccessoryAlarmCommand(probeUUID: String, value: Long): String {
        // The second field is always ACCESSORY_VALUE, so probe "p1" with value 150 gives
        // "120,10,p1,150".
        return String.format(Locale.ENGLISH, CommandCode.SET_PROBE_ACCESSORY_ALARM.value + ",$ACCESSORY_VALUE,%s,%d", probeUUID, value)
    }

    fun turnOnStatusUpdate(): String {
        return "${CommandCode.TURN_ON_STATUS_UPDATE.value},$REALTIME_UPDATE_INTERVAL"
    }

    enum class CommandCode(val value: String) {
        SET_TEMPERATURE("11"),              // 11,000    | 000 is the temperature
        SET_GRILL_TIMER("12"),              // 12,00000  | 00000 is the cook time in seconds
        CANCEL_GRILL_TIMER("13"),           // 13        | Turn off timer
        SHUTDOWN("17"),                     // 17
        START_KEEP_WARM("18"),              // 18        | Start keep warm
        CANCEL_KEEP_WARM("19"),             // 19        | Stop keep warm
        START_SUPER_SMOKE("20"),            // 20        | Start super smoke
        CANCEL_SUPER_SMOKE("21"),           // 21        | Stop super smoke
        SET_COOK_CYCLE("31"),               // 31,0      | 0 is the cycle index
        DELETE_COOK_CYCLE("33"),            // 33,0      | 0 is the cycle slot
        CANCEL_COOK_CYCLE("34"),            // 34        | Stops current cook cycle
        GET_SETTINGS("50"),                 // 50        | Requests settings
        RESET_GRILL_CLEAN_COUNT("57"),      // 57        | Resets the grill clean count
        TURN_ON_STATUS_UPDATE("112"),       // 112,000   | 000 is the update interval
        TURN_OFF_STATUS_UPDATE("113"),      // 113
        SET_PROBE_ACCESSORY_ALARM("120"),   // 120,10,<probe UUID>,<value>
    }
}
