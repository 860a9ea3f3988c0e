/*
 * Keeps a Compose SnapshotStateMap alive across state saving by storing it as a list of key-value
 * pairs and rebuilding a state map from that list.
 */
package com.landevo.app.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap

/**
 * Access to Compose Snapshot map remember functionality.
 */
fun <K, V> snapshotStateMapSaver() = Saver<SnapshotStateMap<K, V>, Any>(
    save = {
        it.toList()
    },
    restore = {
        (it as? List<Pair<K, V>>)?.toMutableStateMap() ?: mutableStateMapOf()
    }
)

@Composable
fun <K, V> rememberSavableSnapshotStateMap(
    init: () -> SnapshotStateMap<K, V>
): SnapshotStateMap<K, V> {
    // init runs only when nothing was saved; otherwise the saver's restore builds the map, falling
    // back to an empty map if the stored value is not a list.
    return rememberSaveable(
        saver = snapshotStateMapSaver(),
        init = init
    )
}
