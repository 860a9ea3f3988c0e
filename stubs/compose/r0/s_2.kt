// Stand-in for Jetpack Compose runtime's SnapshotStateMap under its short name s_2 (r0), as the files build it
// without type arguments.
package r0

typealias s_2 = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
