package app.provisioning

import org.json.JSONObject

/*
 * Removed roles (nothing in src/main/java or stubs constructs ProvisioningCallback; FabBackgroundHelper only
 * reads delegate): 1 (a UUID holder), 3 (Apollo's list adapter), 4 and 5 (Compose animation's per-dimension
 * springs), all served libraries' internals; 9 (the okhttp callback polling the grill's provisioning status),
 * which needs app.grillsetup.GrillProvisioner, ProvisioningStep, ProvisioningError and
 * PairingSession.mode/modeOneFailed, which exist nowhere. Role 0 (JSON text) stays.
 */
/**
 * Shared implementation of several interfaces; [type] tells which role an instance plays
 * and [delegate] holds the object that role works on.
 */
class ProvisioningCallback {
    /**
     * Selects the role: 0 JSON text, 1 UUID, 3 list adapter, 4 per-dimension springs, 5 spring
     * wrapper, 9 pending requests; the other constructor sets any value.
     */
    @JvmField
    val type: Int

    @JvmField
    val delegate: Any?

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    override fun toString(): String = when (type) {
        // Only role 0 prints its JSON; every other role uses the default text.
        0 -> (delegate as JSONObject).toString()
        else -> super.toString()
    }

}
