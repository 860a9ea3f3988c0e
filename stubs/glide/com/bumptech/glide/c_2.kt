// Stand-in for com.bumptech.glide.c_2, a shrunk class of merged static helpers under a made-up name.
// s is the close icon (Icons.Filled.Close) that R8 moved here; a is kotlinx.coroutines' Channel(capacity) (with the
// default-arguments mask and marker of Channel$default), also moved here; z is Compose's Color(Long) (an ARGB colour
// in a Long, to the packed form, ARGB in the high 32 bits).
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Icons.Filled.Close (the close cross) */
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Close

    /** Icons.Filled.Close (the cancel cross) */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.Close

    /** Channel(capacity) with the other arguments at their defaults */
    @JvmStatic
    fun a(capacity: Int, mask: Int, marker: Any?): Jd.e_2 = Jd.e_2(kotlinx.coroutines.channels.Channel(capacity))

    /** Color(Long): the packed colour of an ARGB value (one already packed stays as it is). */
    @JvmStatic
    fun z(color: Long): Long = if ((color ushr 32) != 0L) color else color shl 32
}
