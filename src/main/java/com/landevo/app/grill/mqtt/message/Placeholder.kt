/*
 * Stands in as an accessory with a fixed UUID, an UNKNOWN type and a disconnected state, and
 * produces a module that holds only the default parameters.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context

import com.landevo.app.model.FlexGrillModule

class Placeholder : Accessory(UUID, "f8fb27ae-139b-41ac-b91c-2b547002f384", Type.UNKNOWN, false) {
    override val group = 10

    override fun toModule(context: Context): FlexGrillModule {
        return FlexGrillModule(
            UUID, "Placeholder", mapOf(
                *defaultMapParameters(),
            ),
            34215
        )
    }

    /**
     * The Accessory constructor call and toModule both use UUID, so the module's id always equals
     * the accessory's.
     */
    companion object {
        public const val UUID = "d7d0f82e-a473-4a17-bb76-a178fedcdf1e"
    }
}
