/*
 * Matches the grill module whose id equals the uuid of the given accessory, linking an accessory
 * message to its module entry in a list.
 */
package com.landevo.app.grill.control

import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

class GroupAccessoryItemPredicate(private val groupAccessory: Accessory) :
    Predicate<FlexGrillModule> {
    override fun test(grillModule: FlexGrillModule): Boolean {
        return grillModule.getId() == groupAccessory.uuid
    }
}
