/*
 * Matches modules whose view type equals either of two fixed view-type codes checked below; any
 * other value is rejected.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

object PlaceHolderViewTypePredicate : Predicate<FlexGrillModule> {
    override fun test(flexGrillModule: FlexGrillModule): Boolean {
        return flexGrillModule.viewType == 34215 || flexGrillModule.viewType == 34216
    }
}
