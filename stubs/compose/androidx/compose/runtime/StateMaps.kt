// Stand-in for Jetpack Compose runtime (a plain renderer): a snapshot state map built from key-value pairs.
@file:JvmName("StateMapsKt")
package androidx.compose.runtime

fun <K, V> Iterable<Pair<K, V>>.toMutableStateMap(): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>().also { it.putAll(this) }
