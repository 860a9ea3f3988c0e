/*
 * Syncs the adapter's probe rows with a new probe list: probes not in the list are dropped, listed
 * probes are added or swapped in place, and then accessory order is refreshed.
 */
package com.landevo.app.grill.control

import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.model.FlexGrillModule

import java.util.stream.Collectors

internal class ApplyProbesToAdapter(
    private val manager: GrillManager,
    val probeModules: MutableList<FlexGrillModule>,
    private val filteredAccessories: MutableList<Accessory>
) : Runnable {

    override fun run() {
        // Matches are collected into a list first, so removeAll does not change the adapter while
        // it is still being streamed.
        manager.mAdapter
            .stream()
            .filter(ProbeToRemovePredicate)
            .filter(ProbeRemovalFilter(this))
            .collect(Collectors.toList())
            .let(manager.mAdapter::removeAll)

        for (probe in probeModules) {
            val existing = manager.mAdapter.findFirst(ProbeMatchFilter(probe))
            if (existing == null) {
                manager.mAdapter.addItem(probe)
                continue
            }

            // An equal item is replaced by the new instance at the same position.
            val index = manager.mAdapter.indexOf(existing)
            if (index >= 0) {
                manager.mAdapter.setItem(index, probe)
            }
        }

        manager.orderAccessoriesIfNecessary(filteredAccessories)
    }

}
