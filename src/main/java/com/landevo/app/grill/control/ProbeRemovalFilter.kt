/*
 * True for modules absent from the owner's current probeModules, so ApplyProbesToAdapter removes
 * probes that are no longer reported.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

internal class ProbeRemovalFilter(private val owner: ApplyProbesToAdapter) : Predicate<FlexGrillModule> {
    override fun test(element: FlexGrillModule): Boolean {
        return owner.probeModules.contains(element).not()
    }
}
