package com.landevo.app.grill.provisioning.ble;

import java.util.UUID;

/**
 * One GATT descriptor read from the grill: its UUID and its value as text.
 */
public class BLEDescriptor {
    private final UUID uuid;
    private final String value;

    public BLEDescriptor(UUID uuid, String value) {
        this.uuid = uuid;
        this.value = value;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getValue() {
        return value;
    }
}
