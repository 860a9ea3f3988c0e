/*
 * Carries a grill's feature flags as eleven booleans, each read from a JSON integer. Only the
 * value 1 means true, and any other value, including a missing key, means false. The JSON
 * constructor and the positional constructor set the same fields, and the getters and setters map
 * one to one onto those fields. This lets the object be built either from a message or by hand.
 */
package com.landevo.app.grill.mqtt.message;

import org.json.JSONObject;

public class Features {
    /**
     * These flags come from the plain keys such as pellet_sensor. The enabled and connected fields
     * below come from their own keys, so a flag here can be true while its enabled counterpart is
     * false.
     */
    private boolean pelletSensor;
    private boolean superSmoke;
    private boolean coldSmoke;
    private boolean grillMode;
    private boolean openLoopMode;
    private boolean pelletSensorEnabled;
    private boolean pelletSensorConnected;
    private boolean superSomeEnabled;
    private boolean coldSmokeEnabled;
    private boolean grillModeEnabled;
    private boolean openLoopModeEnabled;

    public Features(JSONObject jsonObject) {
        // optInt yields 0 for an absent or non-numeric value, so a features object without these
        // keys leaves every flag false. A value of 2 is also false.
        this.pelletSensor = jsonObject.optInt("pellet_sensor") == 1;
        this.superSmoke = jsonObject.optInt("super_smoke") == 1;
        this.coldSmoke = jsonObject.optInt("cold_smoke") == 1;
        this.grillMode = jsonObject.optInt("grill_mode") == 1;
        this.openLoopMode = jsonObject.optInt("open_loop_mode") == 1;
        this.pelletSensorEnabled = jsonObject.optInt("pellet_sensor_enabled") == 1;
        this.pelletSensorConnected = jsonObject.optInt("pellet_sensor_connected") == 1;
        // The key super_smoke_enabled is stored in superSomeEnabled. Its getter and setter use
        // that same name, so callers must look for it under superSome.
        this.superSomeEnabled = jsonObject.optInt("super_smoke_enabled") == 1;
        this.coldSmokeEnabled = jsonObject.optInt("cold_smoke_enabled") == 1;
        this.grillModeEnabled = jsonObject.optInt("grill_mode_enabled") == 1;
        this.openLoopModeEnabled = jsonObject.optInt("open_loop_mode_enabled") == 1;
    }

    /**
     * All eleven arguments are booleans passed by position in field order. Swapping two of them
     * still compiles and stores the values in the wrong flags.
     */
    public Features(boolean pelletSensor, boolean superSmoke, boolean coldSmoke, boolean grillMode, boolean openLoopMode, boolean pelletSensorEnabled, boolean pelletSensorConnected, boolean superSomeEnabled, boolean coldSmokeEnabled, boolean grillModeEnabled, boolean openLoopModeEnabled) {
        this.pelletSensor = pelletSensor;
        this.superSmoke = superSmoke;
        this.coldSmoke = coldSmoke;
        this.grillMode = grillMode;
        this.openLoopMode = openLoopMode;
        this.pelletSensorEnabled = pelletSensorEnabled;
        this.pelletSensorConnected = pelletSensorConnected;
        this.superSomeEnabled = superSomeEnabled;
        this.coldSmokeEnabled = coldSmokeEnabled;
        this.grillModeEnabled = grillModeEnabled;
        this.openLoopModeEnabled = openLoopModeEnabled;
    }

    /**
     * Prints every flag under its field name, including superSomeEnabled, whose name differs from
     * its JSON key.
     */
    @Override
    public String toString() {
        return "Features{" +
                "pelletSensor=" + pelletSensor +
                ", superSmoke=" + superSmoke +
                ", coldSmoke=" + coldSmoke +
                ", grillMode=" + grillMode +
                ", openLoopMode=" + openLoopMode +
                ", pelletSensorEnabled=" + pelletSensorEnabled +
                ", pelletSensorConnected=" + pelletSensorConnected +
                ", superSomeEnabled=" + superSomeEnabled +
                ", coldSmokeEnabled=" + coldSmokeEnabled +
                ", grillModeEnabled=" + grillModeEnabled +
                ", openLoopModeEnabled=" + openLoopModeEnabled +
                '}';
    }

    public boolean isPelletSensor() {
        return pelletSensor;
    }

    public void setPelletSensor(boolean pelletSensor) {
        this.pelletSensor = pelletSensor;
    }

    public boolean isSuperSmoke() {
        return superSmoke;
    }

    public void setSuperSmoke(boolean superSmoke) {
        this.superSmoke = superSmoke;
    }

    public boolean isColdSmoke() {
        return coldSmoke;
    }

    public void setColdSmoke(boolean coldSmoke) {
        this.coldSmoke = coldSmoke;
    }

    public boolean isGrillMode() {
        return grillMode;
    }

    public void setGrillMode(boolean grillMode) {
        this.grillMode = grillMode;
    }

    public boolean isOpenLoopMode() {
        return openLoopMode;
    }

    public void setOpenLoopMode(boolean openLoopMode) {
        this.openLoopMode = openLoopMode;
    }

    public boolean isPelletSensorEnabled() {
        return pelletSensorEnabled;
    }

    public void setPelletSensorEnabled(boolean pelletSensorEnabled) {
        this.pelletSensorEnabled = pelletSensorEnabled;
    }

    /**
     * pelletSensorConnected is read from its own key and is set independently of pelletSensor and
     * pelletSensorEnabled. No combination among the three is enforced.
     */
    public boolean isPelletSensorConnected() {
        return pelletSensorConnected;
    }

    public void setPelletSensorConnected(boolean pelletSensorConnected) {
        this.pelletSensorConnected = pelletSensorConnected;
    }

    public boolean isSuperSomeEnabled() {
        return superSomeEnabled;
    }

    public void setSuperSomeEnabled(boolean superSomeEnabled) {
        this.superSomeEnabled = superSomeEnabled;
    }

    public boolean isColdSmokeEnabled() {
        return coldSmokeEnabled;
    }

    public void setColdSmokeEnabled(boolean coldSmokeEnabled) {
        this.coldSmokeEnabled = coldSmokeEnabled;
    }

    public boolean isGrillModeEnabled() {
        return grillModeEnabled;
    }

    public void setGrillModeEnabled(boolean grillModeEnabled) {
        this.grillModeEnabled = grillModeEnabled;
    }

    public boolean isOpenLoopModeEnabled() {
        return openLoopModeEnabled;
    }

    public void setOpenLoopModeEnabled(boolean openLoopModeEnabled) {
        this.openLoopModeEnabled = openLoopModeEnabled;
    }

}
