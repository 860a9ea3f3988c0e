package app.ui.content

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2

import com.landevo.app.network.graphql.model.recipe.Recipe

import app.recipe.clickableLabel
import functions.Action
import functions.ComposableFunction3
import ui.Alignment2

import app.ui.grill.GrillSelectionPage

/**
 * Composable content lambdas that share one class; [kind] selects the body run by [invoke].
 */
class SwitchableComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    // Role 10 (Material3 MaterialTheme's restart) is left out: the served Compose runs its own.
    // Roles 0-2, 4-9, 11-13 and the fallback message role are left out: nothing constructs them and they need classes that exist nowhere (ContentSections, SectionScreens, ListingState, CatalogScreens, DetailState, RecipeScreens, DashboardController, DashboardScreens, MediaContent, CareScreens, DesignText, MessageScreens, MessageModel, ...).

    /**
     * Keeps the slots in the same order as the primary constructor. The leading Int is never read.
     */
    constructor(unusedMarker: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) :
        this(first, second, third, fourth, kind)

    /**
     * The title is stored first and the recipe second, matching how branch 14 casts them. The
     * trailing Int is not read.
     */
    constructor(recipe: Recipe?, title: String?, onAction: ComposableFunction3?, onDismiss: Action?, unusedMarker: Int) :
        this(title, recipe, onAction, onDismiss, 14)

    /**
     * Every branch returns Unit. Branches that only forward their slots ignore flagsArg and pass a
     * fixed value through t_2.L.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            3 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val onConfirm = third as Action
                val modifier = fourth as Alignment2
                clickableLabel(first as String, second as Action, onConfirm, modifier, composer, changedFlags)
                return Unit
            }

            14 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val title = first as String?
                val onDismiss = fourth as Action?
                GrillSelectionPage(second as Recipe?, title, third as ComposableFunction3, onDismiss, composer, changedFlags)
                return Unit
            }
        }
        return Unit
    }
}