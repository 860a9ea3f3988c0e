/*
 * Passes only modules flagged isProbe, which limits adapter removal to probe rows.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

object ProbeToRemovePredicate : Predicate<FlexGrillModule> {
    override fun test(t: FlexGrillModule): Boolean {
        return t.isProbe
    }
}
