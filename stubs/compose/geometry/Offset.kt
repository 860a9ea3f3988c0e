// Stand-in for Jetpack Compose UI geometry (a plain renderer): Offset's packed-value constructor under the made-up
// package geometry: x in the high 32 bits, y in the low ones (as Offset's packed value).
@file:JvmName("OffsetKt")
package geometry

fun Offset(packedValue: Long): androidx.compose.ui.geometry.Offset =
    androidx.compose.ui.geometry.Offset(
        Float.fromBits((packedValue ushr 32).toInt()),
        Float.fromBits((packedValue and 0xffffffffL).toInt())
    )
