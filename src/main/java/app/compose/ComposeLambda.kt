package app.compose

import K3.E_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.recipe.RecipeLandingViewModel
import app.recipe.recipesContent

/**
 * Shared two-argument lambda; [kind] selects which body runs and [arg1]/[arg2] are its captured values.
 */
class ComposeLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function2<Any?, Any?, Any?> {
    // Roles 3, 10-12, 19, 25-28 and the last (Compose foundation scroll, text context menu, BoxWithConstraints and lazy layout internals) are left out: the served Compose runs its own.
    // Roles 0-2, 5-9, 13-18 and 20-24 are left out: nothing constructs them and they need classes that exist nowhere (LayeredScreenState, OverviewScreens, SectionViews, CardsState, ScaffoldViews, SaveCardState, CommonComponents, SectionComponents, ContainerViews, ComposeHelpers, ProbeCookScreens, StepRowCtaData, ...).

    /**
     * The flags argument is dropped. Only kind, arg1 and arg2 are kept, in the order the primary
     * constructor takes them.
     */
    constructor(arg1: Any?, arg2: Any?, flags: Int, kind: Int) : this(kind, arg1, arg2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            4 -> {
                val composer = p1 as m_2
                p2 as Int
                val flags = t_2.L(9)
                val navigation = arg2 as E_2
                recipesContent(arg1 as RecipeLandingViewModel, navigation, composer, flags)
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
