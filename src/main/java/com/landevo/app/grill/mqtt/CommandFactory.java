/*
 * Builds the comma-separated command strings that are sent to a grill. Each string is a numeric
 * command code followed by any arguments, and numbers passed through a format are zero-padded to a
 * minimum width. Every method is static and keeps no state, so a result depends only on its
 * arguments.
 */
package com.landevo.app.grill.mqtt;

import com.landevo.app.grill.mqtt.message.InductionCookTop;

import java.util.Locale;

/**
 * Factory to generate commands to be sent to the Grill
 */

public class CommandFactory {

    public static final int ENGLISH = 0;

    public static String getSetTemperatureCommand(int temp) {
        // Pads to at least three digits in US locale so the digits stay ASCII, e.g. 90 gives
        // "11,090" and 225 gives "11,225"; a value above 999 is written in full, not cut.
        return String.format(Locale.US, "11,%03d", temp);
    }

    public static String getSetGrillTimerCommand(int seconds) {
        // A five-digit width covers up to 99999 seconds, e.g. 300 gives "12,00300".
        return String.format(Locale.US, "12,%05d", seconds);
    }

    public static String getSetProbeAlarmCommand(int temp) {
        return String.format(Locale.US, "14,%03d", temp);
    }

    public static String getSetCookCycleCommand(final int cycleId) {
        return "31," + cycleId;
    }

    public static String getDeleteCookCycleCommand(final int cycleId) {
        return "33," + cycleId;
    }

    public static String getSetProbeAccessoryAlarmCommand(final String probeId, final long alarmValue) {
        // The probe id goes in as given and the alarm value is not padded, e.g. probe "p1" with
        // 165 gives "120,10,p1,165".
        return String.format(Locale.ENGLISH, "120,10,%s,%d", probeId, alarmValue);
    }

    public static String getSetHobLevelCommand(final String hobId,
                                               final InductionCookTop.HobLevel hobLevel) {
        // The level's numeric value is padded to three digits, so hob "h2" at a level whose value
        // is 5 gives "120,61,h2,005".
        return String.format(Locale.ENGLISH, "120,61,%s,%03d", hobId, hobLevel.getValue());
    }

    public static String turnOnStatusUpdate(final String foundationTopic) {
        return "112," + foundationTopic;
    }

    public static String getCancelCookCycleCommand() {
        return "34";
    }

    public static String getCancelGrillTimerCommand() {
        return "13";
    }

    public static String getCancelKeepWarmCommand() {
        return "19";
    }

    public static String getCancelSuperSmokeCommand() {
        return "21";
    }

    public static String getSetKeepWarmCommand() {
        return "18";
    }

    public static String getSetSuperSmokeCommand() {
        return "20";
    }

    public static String getShutdownCommand() {
        return "17";
    }

    public static String getStatusSyncCommand() {
        return "90";
    }

    public static String turnOffStatusUpdate() {
        return "113";
    }
}
