/*
 * Refreshes probes from a message's accessories. It groups them and keeps those the manager
 * supports for this message. On the main thread it notifies the listener and toggles the
 * connected-probes item. It then builds modules from at most two accessories and syncs them into
 * the adapter, again on the main thread.
 */
package com.landevo.app.grill.control

import com.landevo.app.grill.mqtt.message.Accessory
import com.landevo.app.grill.mqtt.message.Message
import com.landevo.app.grill.mqtt.message.applyAccessoriesGrouping

import java.util.stream.Collectors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class UpdateProbesCoroutine(
    private val accessories: MutableList<Accessory>,
    private val inlinedAccessories: MutableList<Accessory>,
    private val manager: GrillManager,
    private val message: Message,
) {

    suspend fun run() {
        // Grouping runs before the support check, so support is judged on the grouped accessories.
        val filteredAccessories = accessories.applyAccessoriesGrouping()
            .stream()
            .filter { manager.isAccessorySupported(it, message) }
            .collect(Collectors.toList())

        withContext(Dispatchers.Main) {
            manager.mOnProbesUpdatedListener?.onProbesUpdated(filteredAccessories)
            manager.toggleConnectedProbesItemVisibility(filteredAccessories, message)
        }

        // Pinned probe filtering is not part of this build; all supported accessories are kept.
        Timber.i("Pinned mode is disabled to this build, skipping.")

        // Filtering and module building run on the caller's dispatcher; only the listener and
        // adapter calls switch to Main.
        val probes = filteredAccessories
            .stream()
            .map { it.toModule(manager.activity) }
            .limit(2)
            .collect(Collectors.toList())

        withContext(Dispatchers.Main) {
            ApplyProbesToAdapter(manager, probes, filteredAccessories).run()
        }
    }

}
