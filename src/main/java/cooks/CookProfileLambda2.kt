package cooks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import app.ui.common.CookProfileItem
import app.ui.common.CookProfileList
import app.ui.common.ProfileInfo
import com.landevo.app.network.graphql.model.PopularCookProfile
import doneness.DonenessSkeleton
import t0.o_2

/**
 * The restart of a cook-profile composable (its recompose scope's block), by role: 9 CookProfileList(list,
 * onSelect), 10 CookProfileItem(profile, onSelect), 11 ProfileInfo(skeleton, modifier). It is called with the
 * composer and the changed flags, and passes the flags it was made with, bit 0 set.
 */
@Suppress("UNCHECKED_CAST")
class CookProfileLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val role: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val flags = t_2.L(changed or 1)
        when (role) {
            9 -> CookProfileList(first as List<PopularCookProfile>?, second as ((PopularCookProfile) -> Unit)?, composer as Composer, flags)
            10 -> CookProfileItem(first as PopularCookProfile?, second as ((PopularCookProfile) -> Unit)?, composer as Composer, flags)
            else -> ProfileInfo(first as DonenessSkeleton?, second as o_2?, composer as Composer, flags)
        }
        return Unit
    }
}
