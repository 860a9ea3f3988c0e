/*
 * Sorts accessories by ascending group, then by channel within each group, and renumbers index
 * from 1 per group, mutating the accessories themselves.
 */
@file:JvmName("AccessoryKt")

package com.landevo.app.grill.mqtt.message

fun List<Accessory>.applyAccessoriesGrouping(): List<Accessory> {
    val grouped = this.groupBy { it.group }.toSortedMap()
    return grouped.values
        .flatMap { group ->
            val mutableGroup = group.toMutableList()
            mutableGroup.sort()
            mutableGroup.forEachIndexed { index, accessory ->
                accessory.index = index + 1
            }
            mutableGroup
        }
}
