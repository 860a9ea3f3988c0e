// Stand-in for Jetpack Compose foundation pager (a plain renderer): PageSize under its made-up names:
// l(size) PageSize.Fixed(size.dp), k.a PageSize.Fill.
@file:JvmName("PageSizes")
package F

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.dp

fun l(pageSize: Float): PageSize = PageSize.Fixed(pageSize.dp)

object k {
    @JvmField val a: PageSize = PageSize.Fill
}
