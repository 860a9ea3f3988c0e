/*
 * Announces which grill was chosen, carrying its UUID, two grill-kind flags and a cache-reload
 * flag; get returns the UUID. The argument constructors also record the choice in LegacyPrefs.
 */
package com.landevo.app.model.event;

import com.landevo.app.legacy.LegacyPrefs;

public class GrillSelectedEvent implements GrillEvent<String> {

    private String  UUID;
    private boolean isGarrerix;
    private boolean isWifire;
    private boolean shouldReloadCache;

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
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

    public boolean shouldReloadCache() {
        return shouldReloadCache;
    }

    /**
     * This constructor skips the LegacyPrefs write, so an event built here and filled through
     * setters is not recorded.
     */
    public GrillSelectedEvent() {
    }

    public GrillSelectedEvent(String grillUUID, boolean isGarrerix, boolean isWifire) {
        // Defaults shouldReloadCache to false.
        this(grillUUID, isGarrerix, isWifire, false);
    }

    public GrillSelectedEvent(String grillUUID, boolean isGarrerix, boolean isWifire, boolean shouldReloadCache) {
        this.UUID = grillUUID;
        this.isGarrerix = isGarrerix;
        this.isWifire = isWifire;
        this.shouldReloadCache = shouldReloadCache;
        // Runs on every argument construction, so creating the event alone stores the UUID and
        // isWifire; isGarrerix is not passed.
        LegacyPrefs.getInstance().setLastSelectedGrill(UUID, this.isWifire);
    }

    @Override
    public String get() {
        return UUID;
    }
}
