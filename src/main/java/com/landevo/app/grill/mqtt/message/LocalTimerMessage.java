/*
 * Plain holder for a timer reading tied to one grill's UUID, with a remaining time and a total
 * time as longs. It is built only from constructor arguments, not from JSON.
 */
package com.landevo.app.grill.mqtt.message;

public class LocalTimerMessage {
    private String grillUUID;
    private long remainingTime;
    private long totalTime;

    public LocalTimerMessage(String grillUUID, long remainingTime, long totalTime) {
        this.grillUUID = grillUUID;
        this.remainingTime = remainingTime;
        this.totalTime = totalTime;
    }

    public String getGrillUUID() {
        return grillUUID;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setGrillUUID(String grillUUID) {
        this.grillUUID = grillUUID;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        // Builds the string through the getters, so it shows the values as they stand after any
        // setter calls.
        return "LocalTimerMessage(grillUUID=" + this.getGrillUUID() + ", remainingTime=" + this.getRemainingTime() + ", totalTime=" + this.getTotalTime() + ")";
    }
}
