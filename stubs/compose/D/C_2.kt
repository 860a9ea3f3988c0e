// Stand-in for Jetpack Compose foundation lazy lists: rememberLazyListState in compiled form under the made-up
// name C_2 (first visible item's index and scroll offset, then the composer and defaults mask). The state is
// kept in the composer's slot, so the list keeps where it was scrolled to.
package D

import androidx.compose.runtime.Composer

object C_2 {
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, composer: Any?, defaults: Int): A_2 {
        val c = composer as Composer
        val remembered = c.rememberedValue()
        if (remembered is A_2) return remembered
        return A_2(firstVisibleItemIndex, firstVisibleItemScrollOffset).also { c.updateRememberedValue(it) }
    }
}
