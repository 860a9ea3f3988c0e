package lists

import A0.s_2
import android.net.Uri
import androidx.compose.runtime.r_2
import com.landevo.app.network.graphql.model.PopularCookProfile

/**
 * Composable content lambdas by role, called with the composer and the changed flags. Role 18 is
 * app.ui.common.CookProfileItem's icon: the profile's protein icon loaded from its URL, tinted white (as
 * app.ui.common.ProteinLambdas shows a protein's icon).
 */
class CookProfileLambda(@JvmField val role: Int, @JvmField val captured: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as r_2
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val profile = captured as PopularCookProfile
            components.RemoteImage.show(
                Uri.parse(profile.icon), profile.protein, null, null, A0.k(s_2.d, 5), Q0.h_2.e, 0, false, false, 0, null, true,
                null, composer, 12804096, 48, 5964
            )
        } else {
            composer.V()
        }
        return Unit
    }
}
