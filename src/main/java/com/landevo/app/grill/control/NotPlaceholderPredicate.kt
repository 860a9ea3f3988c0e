/*
 * Keeps real modules: true whenever a module's id differs from PlaceholderPredicate's placeholder
 * id.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

object NotPlaceholderPredicate : Predicate<FlexGrillModule> {
    override fun test(t: FlexGrillModule): Boolean {
        return t.id != PlaceholderPredicate.placeholderId
    }
}
