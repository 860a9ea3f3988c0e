// Stand-in for Jetpack Compose foundation pager (a plain renderer): PageSize under its made-up names: m_2 the type,
// l(size) PageSize.Fixed(size.dp), k.a PageSize.Fill.
@file:JvmName("PageSizes")
package F

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.dp

typealias m_2 = PageSize

fun l(pageSize: Float): PageSize = PageSize.Fixed(pageSize.dp)

object k {
    @JvmField val a: PageSize = PageSize.Fill
}
