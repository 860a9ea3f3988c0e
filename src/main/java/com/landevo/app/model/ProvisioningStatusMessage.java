package com.landevo.app.model;

import com.landevo.app.grill.ProvisioningState;

/**
 * One step report of the Wi-Fi provisioning: the state reached and the text shown for it.
 */
public class ProvisioningStatusMessage {
    private final ProvisioningState state;
    private final String message;

    public ProvisioningStatusMessage(ProvisioningState state, String message) {
        this.state = state;
        this.message = message;
    }

    public ProvisioningState getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
