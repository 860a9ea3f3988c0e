// Stand-in for Jetpack Compose foundation pager (a plain renderer): rememberPagerState in compiled form under the
// made-up name F.P_2.b (initialPage, pageCount, composer, changed, defaults); the state is a PagerState under its
// made-up name F.c_2.
package F

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

object P_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(initialPage: Int, pageCount: Function0<*>, composer: Any?, changed: Int, defaults: Int): F.c_2 {
        var state: F.c_2? = null
        val body: @Composable () -> Unit = { state = rememberPagerState(initialPage, 0f) { pageCount() as Int } as F.c_2 }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return state!!
    }
}
