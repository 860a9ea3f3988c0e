/*
 * Matches a grill module whose id equals the given id, using Kotlin string equality.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.FlexGrillModule

import java.util.function.Predicate

class FindItemByIdPredicate(private val id: String) : Predicate<FlexGrillModule> {
    override fun test(moduleOnGrill: FlexGrillModule): Boolean = moduleOnGrill.id == id
}
