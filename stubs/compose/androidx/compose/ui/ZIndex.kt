// Stand-in for Jetpack Compose UI (a plain renderer): z-index and alignment values.
@file:JvmName("ZIndexModifierKt")
package androidx.compose.ui

fun Modifier.zIndex(zIndex: Float): Modifier = this
