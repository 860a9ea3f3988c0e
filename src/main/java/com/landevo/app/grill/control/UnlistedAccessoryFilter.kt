/*
 * Predicate that is true for modules whose id equals no accessory uuid in the given list, which
 * picks out modules the accessories do not cover.
 */
package com.landevo.app.grill.control

import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.grill.mqtt.message.Message
import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

class UnlistedAccessoryFilter(
    private val accessories: List<Accessory>,
    private val manager: GrillManager,
    private val message: Message
) : Predicate<FlexGrillModule> {

    override fun test(t: FlexGrillModule): Boolean {
        // An empty accessory list lets every module pass.
        return accessories.map(Accessory::uuid).contains(t.id).not()
    }

}
