/*
 * Marks the placeholder module: true only when a module's id equals the fixed id below, compared
 * as strings.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

object PlaceholderPredicate : Predicate<FlexGrillModule> {
    const val placeholderId: String = "d7d0f82e-a473-4a17-bb76-a178fedcdf1e"

    override fun test(t: FlexGrillModule): Boolean {
        return t.id == placeholderId
    }
}
