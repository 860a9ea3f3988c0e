/*
 * Matches the module whose id equals the given module id; the internal constructor means only this
 * module can create instances.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

class ModuleIdPredicate internal constructor(private val moduleId: String) : Predicate<FlexGrillModule> {
    override fun test(flexGrillModule: FlexGrillModule): Boolean {
        return flexGrillModule.id == moduleId
    }
}
