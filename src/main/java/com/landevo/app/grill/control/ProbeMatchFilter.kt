/*
 * Matches modules equal to one target by equals rather than identity; ApplyProbesToAdapter uses it
 * to find an existing adapter row.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

internal class ProbeMatchFilter(private val target: FlexGrillModule) : Predicate<FlexGrillModule> {
    override fun test(t: FlexGrillModule): Boolean {
        return t == target
    }
}
