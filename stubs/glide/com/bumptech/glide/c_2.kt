// Stand-in for com.bumptech.glide.c_2, a shrunk class of merged static helpers under a made-up name.
// s is the close icon (Icons.Filled.Close) that R8 moved here; a is kotlinx.coroutines' Channel(capacity) (with the
// default-arguments mask and marker of Channel$default), also moved here.
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Icons.Filled.Close (the close cross) */
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Close

    /** Channel(capacity) with the other arguments at their defaults */
    @JvmStatic
    fun a(capacity: Int, mask: Int, marker: Any?): Jd.e_2 = Jd.e_2(kotlinx.coroutines.channels.Channel(capacity))
}
