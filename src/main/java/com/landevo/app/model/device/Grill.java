/*
 * Gathers what the app tracks for one grill: its topic and names, two type flags, the cloud thing,
 * the DTO, the last raw message, and the control value, settings, state holder and status. Most
 * fields are public and also have accessors, but controlValue, grillSettings and grillStateHolder
 * can be reached only as fields. The cannot methods look only at grillStatus to decide which user
 * actions are blocked. getWiredProbeUUID takes the first wired accessory from the status inside
 * the raw message.
 */
package com.landevo.app.model.device;

import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.grill.GrillStatus;
import com.landevo.app.grill.mqtt.message.Accessory;
import com.landevo.app.grill.mqtt.message.Message;
import com.landevo.app.model.device.aws.AWSThing;
import com.landevo.app.model.dto.GrillDTO;

import java.util.Optional;

public class Grill implements RecyclerViewModel {

    /**
     * Leaves every reference null and both flags false; while grillStatus is null, each cannot
     * method returns false until a status is set.
     */
    public Grill() {
    }

    public String topic;

    public String name;

    public String grillTypeName;

    public boolean isGarrerix;

    public boolean isWifire;

    public AWSThing thing;

    public GrillDTO grillDTO;

    public Message rawMessage;

    public GrillControlValue controlValue;

    public GrillSettings grillSettings;

    public GrillStateHolder grillStateHolder;

    public GrillStatus grillStatus;

    /**
     * The status argument is stored as rawMessage; every other argument goes to the field of the
     * same name.
     */
    public Grill(String topic, String name, String grillTypeName, boolean isGarrerix, boolean isWifire, AWSThing thing,
                 GrillDTO grillDTO, Message status, GrillControlValue controlValue, GrillSettings grillSettings,
                 GrillStateHolder grillStateHolder, GrillStatus grillStatus) {
        this.topic = topic;
        this.name = name;
        this.grillTypeName = grillTypeName;
        this.isGarrerix = isGarrerix;
        this.isWifire = isWifire;
        this.thing = thing;
        this.grillDTO = grillDTO;
        this.rawMessage = status;
        this.controlValue = controlValue;
        this.grillSettings = grillSettings;
        this.grillStateHolder = grillStateHolder;
        this.grillStatus = grillStatus;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrillTypeName() {
        return grillTypeName;
    }

    public void setGrillTypeName(String grillTypeName) {
        this.grillTypeName = grillTypeName;
    }

    public boolean isGarrerix() {
        return isGarrerix;
    }

    public void setGarrerix(boolean garrerix) {
        isGarrerix = garrerix;
    }

    public boolean isWifire() {
        return isWifire;
    }

    public void setWifire(boolean wifire) {
        isWifire = wifire;
    }

    public AWSThing getThing() {
        return thing;
    }

    public void setThing(AWSThing thing) {
        this.thing = thing;
    }

    public GrillDTO getGrillDTO() {
        return grillDTO;
    }

    public void setGrillDTO(GrillDTO grillDTO) {
        this.grillDTO = grillDTO;
    }

    public Message getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(Message rawMessage) {
        this.rawMessage = rawMessage;
    }

    public GrillStatus getGrillStatus() {
        return grillStatus;
    }

    public void setGrillStatus(GrillStatus grillStatus) {
        this.grillStatus = grillStatus;
    }

    /**
     * A null status blocks nothing. Keep-warm is refused in six states (offline, sleep, shutdown,
     * error, idle and cool-down), so an idle grill cannot take it, even though cannotSetTemp still
     * allows a temperature change there.
     */
    public boolean cannotSetKeepWarm() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN) ||
                (this.grillStatus == GrillStatus.ERROR) || (this.grillStatus == GrillStatus.IDLE) ||
                (this.grillStatus == GrillStatus.COOL_DOWN);
    }

    /**
     * Blocks the same six states as cannotSetKeepWarm, idle included.
     */
    public boolean cannotSetSuperSmoke() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN) ||
                (this.grillStatus == GrillStatus.ERROR) || (this.grillStatus == GrillStatus.IDLE) || (this.grillStatus == GrillStatus.COOL_DOWN);
    }

    /**
     * Unlike the keep-warm and super-smoke checks, this one does not list idle, so an idle grill
     * may take a new set temperature; the other five blocking states are the same.
     */
    public boolean cannotSetTemp() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN) ||
                (this.grillStatus == GrillStatus.ERROR) || (this.grillStatus == GrillStatus.COOL_DOWN);
    }

    /**
     * Uses the same five blocking states as cannotSetTemp, so idle is allowed.
     */
    public boolean cannotSetHobProbeTemp() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN) ||
                (this.grillStatus == GrillStatus.ERROR) || (this.grillStatus == GrillStatus.COOL_DOWN);
    }

    /**
     * Uses the same five states as cannotSetTemp; for example, SLEEP returns true and IDLE returns
     * false.
     */
    public boolean cannotSetProbeTemp() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN) ||
                (this.grillStatus == GrillStatus.ERROR) || (this.grillStatus == GrillStatus.COOL_DOWN);
    }

    /**
     * Timer changes follow the six-state list, so idle blocks them just as it blocks keep-warm.
     */
    public boolean cannotSetTimer() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN) ||
                (this.grillStatus == GrillStatus.ERROR) || (this.grillStatus == GrillStatus.IDLE) || (this.grillStatus == GrillStatus.COOL_DOWN);
    }

    /**
     * The narrowest check: only offline, sleep and shutdown block it, so a grill in error, idle or
     * cool-down can still be shut down.
     */
    public boolean cannotShutdown() {
        if (this.grillStatus == null) {
            return false;
        }

        return (this.grillStatus == GrillStatus.OFFLINE) || (this.grillStatus == GrillStatus.SLEEP) || (this.grillStatus == GrillStatus.SHUTDOWN);
    }

    /**
     * Both the message and its status must be non-null before getWiredProbeUUID can dereference
     * them.
     */
    public boolean isStatusAvailable() {
        return rawMessage != null && rawMessage.getStatus() != null;
    }

    public String getWiredProbeUUID() {
        // Returns an empty string rather than null when there is no status or no accessory list,
        // so callers can compare the result without a null check.
        if (!isStatusAvailable() || rawMessage.getStatus().getAccessories() == null) {
            return "";
        }

        // Takes the first accessory of type WIRED in list order; if two wired accessories are
        // reported, only the first one's UUID is used.
        Optional<Accessory> first =
                rawMessage.getStatus().getAccessories()
                        .stream()
                        .filter(accessory -> accessory.getType() == Accessory.Type.WIRED)
                        .findFirst();

        return first.isPresent() ? first.get().getUuid() : "";
    }

    /**
     * Includes the toString of each nested object, so a null field prints as null.
     */
    @Override
    public String toString() {
        return "Grill{" +
                "topic='" + topic + '\'' +
                ", name='" + name + '\'' +
                ", grillTypeName='" + grillTypeName + '\'' +
                ", isGarrerix=" + isGarrerix +
                ", isWifire=" + isWifire +
                ", thing=" + thing +
                ", grillDTO=" + grillDTO +
                ", rawMessage=" + rawMessage +
                ", controlValue=" + controlValue +
                ", grillSettings=" + grillSettings +
                ", grillStateHolder=" + grillStateHolder +
                ", grillStatus=" + grillStatus +
                '}';
    }
}
