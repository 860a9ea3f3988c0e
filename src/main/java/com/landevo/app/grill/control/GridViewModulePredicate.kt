/*
 * Matches modules whose view type FlexGrillModule.isGridViewType accepts, leaving the
 * classification entirely to that static check.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

object GridViewModulePredicate : Predicate<FlexGrillModule> {
    override fun test(flexGrillModule: FlexGrillModule): Boolean {
        return FlexGrillModule.isGridViewType(flexGrillModule.viewType)
    }
}
