/*
 * Maps a four-argument call onto content: arg2 is passed as an Int when count is 0 and as a String
 * otherwise, arg3 as the Composer, and arg4 shifted right by 3 and masked with 14.
 */
package app.pairing2

import androidx.compose.runtime.Composer

class ContentSlot(
    private val content: n0.d_2,
    private val count: Int
) : (Any, Any, Any, Any) -> Unit {

    override fun invoke(
        arg1: Any,
        arg2: Any,
        arg3: Any,
        arg4: Any
    ) {

        when (count) {

            0 -> {

                val arg2Int = arg2 as Int
                val arg4Int = arg4 as Int

                // The shift and mask keep bits 4 to 6 of arg4 as bits 1 to 3: arg4 = 0x30 gives 48
                // shr 3 = 6, and 6 and 14 = 6.
                content(
                    arg2Int,
                    arg3 as Composer,
                    arg4Int shr 3 and 14
                )
            }

            else -> {

                val arg2String = arg2 as String
                val arg4Int = arg4 as Int

                content(
                    arg2String,
                    arg3 as Composer,
                    arg4Int shr 3 and 14
                )
            }
        }
    }
}
