/*
 * Matches a grill module whose id equals the accessory's uuid; the test is identical to
 * GroupAccessoryItemPredicate's, but this class is internal to the module.
 */
package com.landevo.app.grill.control

import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

internal class GroupAccessoryPositionPredicate constructor(private val groupAccessory: Accessory) :
    Predicate<FlexGrillModule> {
    override fun test(grillModule: FlexGrillModule): Boolean {
        return grillModule.getId() == groupAccessory.uuid
    }
}
