/*
 * Matches modules equal to the target under FlexGrillModule's equals; a null target matches
 * nothing, since test receives non-null modules.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

class SameModulePredicate(private val target: FlexGrillModule?) : Predicate<FlexGrillModule> {
    override fun test(module: FlexGrillModule): Boolean {
        return module == target
    }
}
