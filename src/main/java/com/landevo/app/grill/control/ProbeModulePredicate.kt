/*
 * Matches modules that report themselves as probes through isProbe, leaving the decision to the
 * module model.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

object ProbeModulePredicate : Predicate<FlexGrillModule> {
    override fun test(module: FlexGrillModule): Boolean {
        return module.isProbe
    }
}
