package app.landing

import androidx.compose.runtime.m_2
import app.ui.grill.GrillDetailScreen
import functions.Callback

/**
 * The landing pager's grills page (page 2): the grill list of landingViewModel. A card opens the
 * grill's controls (openGrillControl, the pager's onTabSelected) or its Grill Care pages
 * (openZendaTra, the pager's onRecipeOpen). Called as a composable lambda (composer, changed).
 */
class CookTabContent(
    private val landingViewModel: LandingViewModel,
    private val openGrillControl: Function1<*, *>,
    private val openZendaTra: Function1<*, *>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        GrillDetailScreen(landingViewModel, callback(openGrillControl), callback(openZendaTra), composer as m_2, 0)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun callback(block: Function1<*, *>): Callback =
        block as? Callback ?: object : Callback {
            override fun invoke(value: Any?): Any? = (block as Function1<Any?, Any?>).invoke(value)
        }
}
