// Stand-in for Jetpack Compose runtime (a plain renderer): changed-flag helper the Compose compiler plugin emits.
@file:JvmName("RecomposeScopeImplKt")
package androidx.compose.runtime

/** Flags sent again to a restarted group. Nothing is skipped here, so they pass unchanged. */
fun updateChangedFlags(flags: Int): Int = flags
